/*
 * Base class an accessibility settings fragment extends so Hilt can inject it. On attach it wraps
 * the host context once, builds a FragmentComponentManager lazily under double-checked locking,
 * and injects through AccessibilitySettingsComponent at most once. getContext and the layout
 * inflater both expose Hilt's wrapped context. View models come from Hilt's fragment factory
 * layered over the default one.
 */
package com.evsazo.shop.accessibility.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.util.preconditions.Preconditions;

import accessibility.AccessibilitySettingsComponent;

public abstract class Hilt_AccessibilitySettingsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getComponentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper context;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after super.getContext() turns null.
     */
    private boolean hasParentContext;

    Hilt_AccessibilitySettingsFragment() {
    }

    /**
     * Builds the wrapper only on the first call and reuses it after that, which is why
     * onAttach(Activity) checks that the activity has not changed.
     */
    private void initializeContext() {
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only while super.getContext() is null and no parent context was ever recorded.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initializeContext();
        return context;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new component context so that inflated views see
        // Hilt's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: if two threads both see null, only the first to take the
            // lock creates the manager, and the second reuses it.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting so that the second onAttach overload, or a repeated attach,
            // does not inject again; the cast assumes this object is an
            // AccessibilitySettingsFragment.
            injected = true;
            ((AccessibilitySettingsComponent) generatedComponent()).injectAccessibilitySettingsFragment((AccessibilitySettingsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first so super.getContext() is set before the wrapper is built; an
        // existing wrapper tied to another activity fails the check below.
        super.onAttach(activity);

        ContextWrapper wrapper = context;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();
        inject();
    }
}
