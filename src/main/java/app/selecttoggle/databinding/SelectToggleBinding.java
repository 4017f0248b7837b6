/*
 * View binding for the select toggle layout. inflate builds the layout_select_toggle view, and
 * bind looks up its title text, action button and SelectToggleView by ID. A lookup failure throws
 * NullPointerException naming the first missing ID. The root must be a NestedScrollView, which
 * getRoot returns.
 */
package app.selecttoggle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.selecttoggle.R;

import com.evsazo.shop.select.toggle.SelectToggleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectToggleBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView titleText;
    public final Button actionButton;
    public final SelectToggleView toggleView;

    private SelectToggleBinding(NestedScrollView rootView, TextView titleText, Button actionButton,
            SelectToggleView toggleView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.toggleView = toggleView;
    }

    public static SelectToggleBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view for the exception below.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.toggle_view;
                SelectToggleView toggleView = (SelectToggleView) ViewBindings.findChildViewById(rootView, id);
                if (toggleView != null) {
                    // The cast throws ClassCastException if the root is not a NestedScrollView.
                    return new SelectToggleBinding((NestedScrollView) rootView, titleText, actionButton, toggleView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SelectToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attachToParent false, so parent supplies layout parameters
        // without the view being added. The add happens explicitly below and fails with
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.layout_select_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
