/*
 * Binds the web login layout's root FrameLayout to its web view and loading indicator. bind looks
 * up both children once by id and keeps them in final fields, so callers reach them without
 * further lookups.
 */
package qd;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pd.R;

/**
 * Holds the views of the web login layout: the login page's web view and its loading indicator.
 */
public final class WebLoginBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final WebView webView;

    public final ContentLoadingProgressBar loadingIndicator;

    private WebLoginBinding(FrameLayout rootView, WebView webView, ContentLoadingProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WebLoginBinding bind(View view) {
        // Both views are required. If either id is absent, bind throws a NullPointerException
        // naming the root view's resource rather than returning a half-filled binding.
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(view, R.id.loading_indicator);
        if (webView == null || loadingIndicator == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        // The cast assumes the view passed in is the layout's FrameLayout root; any other view
        // type makes it throw ClassCastException.
        return new WebLoginBinding((FrameLayout) view, webView, loadingIndicator);
    }
}
