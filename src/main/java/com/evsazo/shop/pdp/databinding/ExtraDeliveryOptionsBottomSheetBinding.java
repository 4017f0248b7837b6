/*
 * Gives the extra delivery options sheet typed access to its title and web view. inflate inflates
 * the layout with no parent, and bind finds both children by id and wraps them with the
 * LinearLayout root.
 */
package com.evsazo.shop.pdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** The views of the extra delivery options sheet (layout extra_delivery_options_bottom_sheet): its title and the options' web view. */
public final class ExtraDeliveryOptionsBottomSheetBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView titleView;

    public final WebView webView;

    private ExtraDeliveryOptionsBottomSheetBinding(LinearLayout rootView, TextView titleView, WebView webView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExtraDeliveryOptionsBottomSheetBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.extra_delivery_options_bottom_sheet, null, false));
    }

    public static ExtraDeliveryOptionsBottomSheetBinding bind(View view) {
        TextView titleView = ViewBindings.findChildViewById(view, R.id.titleView);
        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        // Either view missing aborts the bind. The message names the root's resource id, so it
        // does not say which child was absent.
        if (titleView == null || webView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        // The cast assumes the bound view's root is a LinearLayout.
        return new ExtraDeliveryOptionsBottomSheetBinding((LinearLayout) view, titleView, webView);
    }
}
