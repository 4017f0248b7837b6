/*
 * Gives an order tab typed access to its views. inflate inflates order_tab_fragment with no parent
 * and hands the root to bind. bind looks up the web view, the loader, the error scroll view and
 * the error view by id. It returns a binding only when each of the four is found.
 */
package com.evsazo.shop.orders.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.shop.widget.errorview.EmptyStateView;

import orders.R;

/** Holds the views of an order tab: the web view, its loading indicator and the error view shown instead of the page. */
public final class OrderTabFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final WebView webView;

    public final ContentLoadingProgressBar loader;

    public final ScrollView errorScrollView;

    public final EmptyStateView errorView;

    private OrderTabFragmentBinding(FrameLayout rootView, WebView webView, ContentLoadingProgressBar loader,
            ScrollView errorScrollView, EmptyStateView errorView) {
        this.rootView = rootView;
        this.webView = webView;
        this.loader = loader;
        this.errorScrollView = errorScrollView;
        this.errorView = errorView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static OrderTabFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no container layout params and is not attached
        // anywhere.
        return bind(inflater.inflate(R.layout.order_tab_fragment, null, false));
    }

    public static OrderTabFragmentBinding bind(View view) {
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(view, R.id.loader);
        ScrollView errorScrollView = ViewBindings.findChildViewById(view, R.id.error_scroll_view);
        EmptyStateView errorView = ViewBindings.findChildViewById(view, R.id.error_view);
        // All four lookups run before this check. The message names the root view's resource id,
        // not the child that was missing.
        if (webView == null || loader == null || errorScrollView == null || errorView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        // The root is cast to FrameLayout, so bind expects a view inflated from this layout.
        return new OrderTabFragmentBinding((FrameLayout) view, webView, loader, errorScrollView, errorView);
    }
}
