/*
 * Binds the in-app browser layout. inflate builds it without a parent and passes the root to bind,
 * which looks up five views by id but requires only the web view, its loading indicator and the
 * error view. The toolbar and the large title are kept in the binding even when absent. The root
 * must be a LinearLayout, or the final cast fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsazo.shop.widget.errorview.EmptyStateView;

import webview.R;

/**
 * Holds the views of the in-app browser layout: toolbar, large title, the web view, its loading
 * indicator and the error view shown instead of the page.
 */
public final class WebViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final TextView webviewTitle;

    public final WebView webviewInnerWebview;

    public final ContentLoadingProgressBar loadingView;

    public final EmptyStateView webviewErrorView;

    private WebViewBinding(LinearLayout rootView, Toolbar toolbar, TextView webviewTitle, WebView webviewInnerWebview,
            ContentLoadingProgressBar loadingView, EmptyStateView webviewErrorView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webviewTitle = webviewTitle;
        this.webviewInnerWebview = webviewInnerWebview;
        this.loadingView = loadingView;
        this.webviewErrorView = webviewErrorView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view is not attached to any parent; the caller sets getRoot() as its content.
     */
    public static WebViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.web_view, null, false));
    }

    public static WebViewBinding bind(View view) {
        // The toolbar and title lookups may return null and are not checked, so callers must
        // handle a null toolbar or webviewTitle.
        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        TextView webviewTitle = ViewBindings.findChildViewById(view, R.id.webview_title);
        WebView webviewInnerWebview = ViewBindings.findChildViewById(view, R.id.webview_inner_webview);
        ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(view, R.id.loading_view);
        EmptyStateView webviewErrorView = ViewBindings.findChildViewById(view, R.id.webview_error_view);
        // If any of these three is missing, bind throws with the root view's resource name and
        // returns no binding.
        if (webviewInnerWebview == null || loadingView == null || webviewErrorView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        return new WebViewBinding((LinearLayout) view, toolbar, webviewTitle, webviewInnerWebview, loadingView, webviewErrorView);
    }
}
