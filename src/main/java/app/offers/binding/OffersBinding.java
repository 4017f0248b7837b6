/*
 * Binds the offers screen layout to typed view references. inflate builds the view tree from a
 * LayoutInflater and hands its root to bind, which looks up eight required child views by ID and
 * casts the root to CoordinatorLayout. The resulting object holds each view in a final field, so
 * callers read them directly after a single lookup pass. A missing view ends binding with a
 * NullPointerException naming the resource of the first ID not found.
 */
package app.offers.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.offers.res.OfferIds;
import app.offers.res.OfferLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OffersBinding implements ViewBinding {

    /**
     * Root of the bound tree; kept private and exposed through getRoot to satisfy ViewBinding.
     */
    private final CoordinatorLayout rootView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final TextView titleView;

    public final LinearLayout listLayout;

    public final TextView subtitleView;

    public final ContentLoadingProgressBar progressBar;

    public final Button retryButton;

    public final TextView emptyView;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private OffersBinding(
            CoordinatorLayout rootView,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            TextView titleView,
            LinearLayout listLayout,
            TextView subtitleView,
            ContentLoadingProgressBar progressBar,
            Button retryButton,
            TextView emptyView) {

        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.listLayout = listLayout;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.emptyView = emptyView;
    }

    /**
     * Looks up children in a fixed order, reassigning id before each lookup so that on failure id
     * names the first missing view; for example, if header and content are found but the title is
     * not, id stays at title_view and the error names it. The root is cast to CoordinatorLayout
     * unchecked, so a root of another type throws ClassCastException.
     */
    public static OffersBinding bind(View rootView) {

        int id = OfferIds.header_layout;

        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);

        if (headerLayout != null) {

            id = OfferIds.content_layout;

            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

            if (contentLayout != null) {

                id = OfferIds.title_view;

                TextView titleView = ViewBindings.findChildViewById(rootView, id);

                if (titleView != null) {

                    id = OfferIds.list_layout;

                    LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);

                    if (listLayout != null) {

                        id = OfferIds.subtitle_view;

                        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);

                        if (subtitleView != null) {

                            id = OfferIds.progress_bar;

                            ContentLoadingProgressBar progressBar
                                    = ViewBindings.findChildViewById(rootView, id);

                            if (progressBar != null) {

                                id = OfferIds.retry_button;

                                Button retryButton = ViewBindings.findChildViewById(rootView, id);

                                if (retryButton != null) {

                                    id = OfferIds.empty_view;

                                    TextView emptyView = ViewBindings.findChildViewById(rootView, id);

                                    if (emptyView != null) {

                                        return new OffersBinding(
                                                (CoordinatorLayout) rootView,
                                                headerLayout,
                                                contentLayout,
                                                titleView,
                                                listLayout,
                                                subtitleView,
                                                progressBar,
                                                retryButton,
                                                emptyView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the first view that could not be found
        throw new NullPointerException(
                "Missing required view with ID: " +
                        rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the view stays detached.
     */
    public static OffersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the root itself afterwards, so attachment
     * happens only when asked; parent must be non-null when attachToParent is true, or addView
     * throws NullPointerException.
     */
    public static OffersBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {

        View root = inflater.inflate(
                OfferLayouts.offers,
                parent,
                false);

        if (attachToParent) {
            parent.addView(root);
        }

        // Binding runs after any attach, so a missing view throws even though the root was already
        // added to parent.
        return OffersBinding.bind(root);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
