/*
 * Binds the web-page layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which finds the title and web view by ID and wraps them. The root scroll view serves as
 * both the binding root and scrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.actions.WebPageIds;
import app.actions.WebPageLayouts;

public final class WebPageBinding implements ViewBinding {
    public final TextView titleView;

    public final WebView webView;
    private final NestedScrollView rootView;

    public final NestedScrollView scrollView;

    private WebPageBinding(NestedScrollView rootView, TextView titleView,
                           WebView webView, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.webView = webView;
        this.scrollView = scrollView;
    }

    public static WebPageBinding bind(View rootView) {
        // id follows the lookup in progress, so the exception below names whichever required view
        // was missing first; for example, a present title with no web view reports the web view's
        // ID.
        int id = WebPageIds.title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = WebPageIds.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // The root is cast rather than looked up, so rootView and scrollView are one
                // object, and a root of any other type throws ClassCastException.
                NestedScrollView scrollView = (NestedScrollView) rootView;
                return new WebPageBinding((NestedScrollView) rootView, textView, webView, scrollView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static WebPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot) {
        // The root is inflated unattached and added afterwards, so parent must be non-null when
        // attachToRoot is true.
        View root = layoutInflater.inflate(WebPageLayouts.webPage, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
