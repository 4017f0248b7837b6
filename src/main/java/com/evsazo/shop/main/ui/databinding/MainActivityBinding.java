/*
 * View binding for the main shell's layout. Both inflate overloads inflate the layout named in
 * MainLayoutIds and pass the root to bind. bind finds the fragment container and bottom navigation
 * through ids from MainResourceIds and fails if either is absent.
 */
package com.evsazo.shop.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.main.MainLayoutIds;
import app.main.MainResourceIds;

/**
 * Holds the views of the main shell: the tabs' fragment container above the bottom navigation.
 */
public final class MainActivityBinding implements ViewBinding {

    /**
     * Root of the inflated layout; bind requires it to be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final FragmentContainerView mainFragmentContainerView;

    public final BottomNavigationView bottomNavigation;

    private MainActivityBinding(LinearLayout rootView, FragmentContainerView mainFragmentContainerView,
            BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.mainFragmentContainerView = mainFragmentContainerView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root keeps no parent-derived layout params.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent needs a non-null parent, since addView is called on it. The layout is always
     * inflated unattached and then added by hand, so the parent supplies layout params while the
     * binding is built from the layout's own root.
     */
    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(MainLayoutIds.activityMainLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the shell layout's root, because both children are searched for in its
     * subtree.
     */
    public static MainActivityBinding bind(View rootView) {
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, MainResourceIds.mainFragmentContainerId);
        // The bottom navigation is looked up under MainResourceIds.mainToolbarId.
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, MainResourceIds.mainToolbarId);
        // Both views are required; one missing throws before any field is set.
        if (container == null || bottomNavigation == null) {
            throw new NullPointerException("Missing required view in main activity layout");
        }
        // A root other than a LinearLayout fails here with ClassCastException.
        return new MainActivityBinding((LinearLayout) rootView, container, bottomNavigation);
    }
}
