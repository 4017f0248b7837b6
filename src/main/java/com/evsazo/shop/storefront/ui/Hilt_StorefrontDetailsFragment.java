/*
 * Adds Hilt injection to a plain androidx Fragment for StorefrontDetailsFragment. Attaching builds
 * a fragment-aware context wrapper once, then injects through
 * StorefrontDetailsFragment_GeneratedInjector using the component from a lazily made
 * FragmentComponentManager. The same wrapper backs getContext, a similar one backs layout
 * inflation, and ViewModels come from Hilt's fragment factory layered over the default one.
 */
package com.evsazo.shop.storefront.ui;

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

import dagger.hilt.internal.Preconditions;

import storefrontdetailsdi.StorefrontDetailsFragment_GeneratedInjector;


public abstract class Hilt_StorefrontDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {

    private volatile FragmentComponentManager componentManager;
    /**
     * Wrapper context returned by getContext(), created on first attach.
     */
    private ContextWrapper componentContext;

    /**
     * When set, getContext() keeps returning the wrapper even if the base context is null.
     */
    private boolean usesBaseContext;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package, such as StorefrontDetailsFragment, can
     * extend it.
     */
    Hilt_StorefrontDetailsFragment() {}

    private void initContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this.getContext() would call back into initContext
            // before the wrapper exists.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A null base context with the flag clear, as before the first attach, yields null rather
        // than a wrapper.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The fast path skips locking once the manager exists, and the volatile field makes that
        // unlocked read valid.
        if (componentManager == null) {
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
            // inject runs from both onAttach overloads, so the flag, set first, keeps the fields
            // from being injected twice.
            injected = true;
            ((StorefrontDetailsFragment_GeneratedInjector) generatedComponent())
                    .inject((StorefrontDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the delegate that the Hilt factory builds on.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The wrapper is null on first attach; after that, the activity found behind it must be
        // the one now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
