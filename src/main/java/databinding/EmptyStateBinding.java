/*
 * Binds the empty-state layout, which is a merge layout. inflate adds its children straight into
 * the given parent and then binds the parent itself, so getRoot returns that parent rather than a
 * view of the layout's own. bind finds the button, title, description and text container among the
 * root's children, and only the first three are required.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import emptystate.R;

/**
 * Holds the views of the empty-state view (a merge layout inflated into its parent): title,
 * description, their container and the button. The layout has no optional view, so
 * {@code optionalView} is null.
 */
public final class EmptyStateBinding implements ViewBinding {

    private final ViewGroup rootView;

    public final Button emptyStateButton;

    public final TextView titleView;

    public final TextView descriptionView;

    public final LinearLayout textContainer;

    public final View optionalView;

    private EmptyStateBinding(ViewGroup rootView, Button emptyStateButton, TextView titleView,
            TextView descriptionView, LinearLayout textContainer, View optionalView) {
        this.rootView = rootView;
        this.emptyStateButton = emptyStateButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.textContainer = textContainer;
        this.optionalView = optionalView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * The parent must not be null, because inflating a merge layout needs a root to take its
     * children; the views are attached to it at once.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.empty_state, parent);
        return bind(parent);
    }

    /**
     * The root is cast to ViewGroup at the end, so passing a plain View throws ClassCastException.
     */
    public static EmptyStateBinding bind(View view) {
        Button emptyStateButton = ViewBindings.findChildViewById(view, R.id.empty_state_button);
        TextView titleView = ViewBindings.findChildViewById(view, R.id.title_view);
        TextView descriptionView = ViewBindings.findChildViewById(view, R.id.description_view);
        // textContainer is not checked, so it is null when the layout has no view with that id;
        // callers must test it before use.
        LinearLayout textContainer = ViewBindings.findChildViewById(view, R.id.text_container);
        if (emptyStateButton == null || titleView == null || descriptionView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        return new EmptyStateBinding((ViewGroup) view, emptyStateButton, titleView, descriptionView, textContainer, null);
    }
}
