/*
 * View binding for the tab layout screen, holding typed references to the root LinearLayout and
 * its TabLayout, Toolbar and ViewPager. inflate builds the layout unattached, optionally adds it
 * to the parent, and then calls bind, which finds each child by id and builds the binding only
 * when all three exist.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import res.Ids;
import res.Layouts;

public final class TabLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    private TabLayoutBinding(LinearLayout rootView, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * id is reassigned before each lookup, so the exception names the first child that is missing.
     * The root is cast to LinearLayout, so any other root type throws ClassCastException.
     */
    public static TabLayoutBinding bind(View view) {
        int id = Ids.tab_layout;
        TabLayout findViewById = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (findViewById != null) {
            id = Ids.toolbar;
            Toolbar findViewById2 = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (findViewById2 != null) {
                id = Ids.view_pager;
                ViewPager findViewById3 = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (findViewById3 != null) {
                    return new TabLayoutBinding((LinearLayout) view, findViewById, findViewById2, findViewById3);
                }
            }
        }
        // Reached when any lookup returns null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TabLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view; attachment is done below so the binding is built
        // from the inflated root, not the parent.
        View inflate = layoutInflater.inflate(Layouts.tab_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
