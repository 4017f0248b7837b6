/*
 * Binds the shop country sheet layout. inflate builds the view tree against the parent so its
 * layout parameters resolve, and attaches it only when asked. bind then finds the question text
 * and the two country buttons, and a missing one fails the whole bind.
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

import strings.R;

/**
 * Holds the views of the shop country sheet: the question and one button per country.
 */
public final class ShopContextChangeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView countriesText;

    public final Button currentButton;

    public final Button remainingButton;

    private ShopContextChangeBinding(LinearLayout rootView, TextView countriesText, Button currentButton,
            Button remainingButton) {
        this.rootView = rootView;
        this.countriesText = countriesText;
        this.currentButton = currentButton;
        this.remainingButton = remainingButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ShopContextChangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the layout's root; attaching during inflate would return the parent instead.
        View root = inflater.inflate(R.layout.shop_context_change, parent, false);
        // When attachToParent is true, parent must be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShopContextChangeBinding bind(View rootView) {
        TextView countriesText = ViewBindings.findChildViewById(rootView, R.id.countries_text);
        Button currentButton = ViewBindings.findChildViewById(rootView, R.id.current_button);
        Button remainingButton = ViewBindings.findChildViewById(rootView, R.id.remaining_button);
        if (countriesText == null || currentButton == null || remainingButton == null) {
            // The message is fixed and does not say which of the three views is missing.
            throw new NullPointerException("Missing required view in shop context layout");
        }
        return new ShopContextChangeBinding((LinearLayout) rootView, countriesText, currentButton, remainingButton);
    }
}
