/*
 * View binding for the chat screen's layout. inflate hands the inflated layout to bind, which
 * finds the toolbar, web view and loading indicator by id and throws if any of the three is
 * missing. The root is the layout's LinearLayout, returned by getRoot.
 */
package com.evsazo.shop.cui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.shop.cui.R;

/**
 * The views of the chat screen (layout cui_fragment): the toolbar, the chat's web view and its
 * loading indicator. The layout has no separate title view, so the title goes in the toolbar.
 */
public final class CuiFragmentBinding implements ViewBinding {

    /**
     * The inflated layout's root; it must be a LinearLayout or bind's cast fails.
     */
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    /**
     * bind always leaves this null, so any reader must handle null.
     */
    public final TextView toolbarTitle;

    public final WebView webView;

    public final ContentLoadingProgressBar loadingIndicator;

    private CuiFragmentBinding(LinearLayout rootView, Toolbar toolbar, TextView toolbarTitle, WebView webView,
            ContentLoadingProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes take effect only once a parent
     * adds it.
     */
    public static CuiFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.cui_fragment, null, false));
    }

    /**
     * view must be the root of cui_fragment. The three children are looked up in its subtree by
     * id.
     */
    public static CuiFragmentBinding bind(View view) {
        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(view, R.id.loading_indicator);
        // One missing required view fails the whole bind with a NullPointerException naming the
        // root's resource.
        if (toolbar == null || webView == null || loadingIndicator == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new CuiFragmentBinding((LinearLayout) view, toolbar, null, webView, loadingIndicator);
    }
}
