/*
 * Connects a SimpleShopFragment subclass to Hilt injection. On attach, initContext wraps the host
 * context with this fragment, and inject pulls the component from a lazily built
 * FragmentComponentManager to inject the concrete SimpleHomeFragment. After that, getContext,
 * onGetLayoutInflater and the default ViewModel factory hand out Hilt-aware versions. The wrapper,
 * the manager and the injected flag are each set once per instance.
 */
package com.evsazo.shop.simple.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import com.evsazo.shop.simpleshop.SimpleShopFragment;

import simplehomedi.SimpleHomeFragment_GeneratedInjector;


public abstract class Hilt_SimpleHomeFragment extends SimpleShopFragment implements GeneratedComponentManager<Object> {

    /**
     * Read without the lock in getComponentManager; volatile makes a manager published by one
     * thread fully visible to the others.
     */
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

    /** Whether the component injection has occurred or not. */
    private boolean injected = false;

    private void initContext() {
        // Only the first call builds the wrapper, so it stays tied to the first host context for
        // the life of the fragment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the base context is null and usesBaseContext is still false, so
        // callers get null.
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // This second check under the lock stops two threads that both saw null from each
                // creating a manager.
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
            // Set before injecting, so a repeat call from either onAttach overload does nothing.
            injected = true;
            ((SimpleHomeFragment_GeneratedInjector) generatedComponent())
                    .inject((SimpleHomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if a retained instance is reattached elsewhere: the wrapper
        // was built for activity A, the new activity is B, findActivity returns A, and the check
        // fails.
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
        // super.onAttach must run first so that super.getContext() is non-null when initContext
        // builds the wrapper.
        initContext();
        inject();
    }
}
