/*
 * Binds the order overview layout. inflate builds it without a parent and passes the root to bind,
 * which looks up the toolbar, tab layout and view pager. bind refuses to build a binding unless
 * all three exist. The root must be a LinearLayout, or the final cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import orders.R;

/** Holds the views of the order overview: toolbar, the tabs and the pager with one web tab per page. */
public final class OrderOverviewFragmentBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private OrderOverviewFragmentBinding(LinearLayout rootView, Toolbar toolbar, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the layout parameters on the root's XML are not applied against a
     * container and the view is not attached; the caller places getRoot() itself.
     */
    public static OrderOverviewFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.order_overview_fragment, null, false));
    }

    public static OrderOverviewFragmentBinding bind(View view) {
        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
        ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
        if (toolbar == null || tabLayout == null || viewPager == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(view.getId()));
        }
        return new OrderOverviewFragmentBinding((LinearLayout) view, toolbar, tabLayout, viewPager);
    }
}
