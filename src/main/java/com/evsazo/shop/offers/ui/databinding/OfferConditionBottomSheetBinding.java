/*
 * Turns the offer condition bottom sheet layout into typed view references. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds the title and the condition text by id
 * and keeps them with the LinearLayout root. If either view is absent, bind throws rather than
 * return a partial binding.
 */
package com.evsazo.shop.offers.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binding for offer_condition_bottom_sheet: the sheet's title and the condition text. */
public final class OfferConditionBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView offerConditionDescription;

    private OfferConditionBottomSheetBinding(LinearLayout rootView, TextView title, TextView offerConditionDescription) {
        this.rootView = rootView;
        this.title = title;
        this.offerConditionDescription = offerConditionDescription;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no parent layout params and is attached to
     * nothing.
     */
    public static OfferConditionBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Inflation itself never attaches; the
     * parent only supplies layout params, and the root is added here afterwards.
     */
    public static OfferConditionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.offer_condition_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfferConditionBottomSheetBinding bind(View rootView) {
        // id always holds the id being looked up, so the error names the view that was really
        // missing. For example, when the title is found but the description is not, it names
        // offer_condition_description.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.offer_condition_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                return new OfferConditionBottomSheetBinding((LinearLayout) rootView, title, description);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
