/*
 * View binding for the error-state layout, holding typed references to the root FrameLayout and
 * its scroll view, empty-state view, content container and web view. inflate builds the layout
 * without attaching it, adds it to the parent when asked, then calls bind. bind looks up each
 * child by id and constructs the binding only when all four are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.evsazo.shop.widget.errorview.EmptyStateView;

import res.Ids;
import res.Layouts;

public final class ErrorStateBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout contentContainer;
    public final EmptyStateView emptyStateView;
    private final FrameLayout rootView;
    public final ScrollView scrollView;
    public final WebView webView;

    private ErrorStateBinding(FrameLayout frameLayout, ScrollView scrollView, EmptyStateView emptyStateView, FrameLayout frameLayout2, WebView webView) {
        this.rootView = frameLayout;
        this.scrollView = scrollView;
        this.emptyStateView = emptyStateView;
        this.contentContainer = frameLayout2;
        this.webView = webView;
    }

    /**
     * Lookups run in a fixed order, and id is updated before each one, so a failure reports the
     * first missing child. The root view is cast to FrameLayout, so a layout with a different root
     * type throws ClassCastException.
     */
    public static ErrorStateBinding bind(View view) {
        int id = Ids.scroll_view;
        ScrollView findViewById = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (findViewById != null) {
            id = Ids.empty_state_view;
            EmptyStateView findViewById2 = (EmptyStateView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (findViewById2 != null) {
                id = Ids.content_container;
                FrameLayout findViewById3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (findViewById3 != null) {
                    id = Ids.web_view;
                    WebView findViewById4 = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (findViewById4 != null) {
                        return new ErrorStateBinding((FrameLayout) view, findViewById, findViewById2, findViewById3, findViewById4);
                    }
                }
            }
        }
        // Reached when any lookup returns null; the resource name of the failing id goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ErrorStateBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ErrorStateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is always passed to the inflater so the parent only supplies layout params; the
        // view is added to the parent explicitly below. With attachToParent true, a null viewGroup
        // throws NullPointerException.
        View inflate = layoutInflater.inflate(Layouts.error_state, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
