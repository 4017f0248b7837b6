/*
 * Hooks a SimpleShopFragment subclass into Hilt so that StorefrontFragment gets its fields
 * injected when it attaches. Each attach path runs initContext, which wraps the host context with
 * this fragment, and then inject, which gets the component from a lazily created
 * FragmentComponentManager and hands it the concrete StorefrontFragment. Context, layout inflation
 * and ViewModel creation are all served through Hilt-aware wrappers.
 */
package com.evsazo.shop.simple.storefront;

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

import storefrontdi.StorefrontFragment_GeneratedInjector;


public abstract class Hilt_StorefrontFragment extends SimpleShopFragment implements GeneratedComponentManager<Object> {

    /**
     * Checked outside componentLock; volatile gives other threads the fully built manager once
     * they see a non-null value.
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

    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            // The flag is computed from the same base context and, like the wrapper, is fixed
            // after the first call.
            usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With usesBaseContext set, a detached fragment whose wrapper was already built keeps
        // returning that wrapper instead of null.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get, as their context, a wrapper built from the inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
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
        // Called at most once per instance, from inside the lock in getComponentManager;
        // subclasses may override it to supply another manager.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked before the injector runs, so whichever onAttach overload calls this second
            // does nothing.
            injected = true;
            ((StorefrontFragment_GeneratedInjector) generatedComponent())
                    .inject((StorefrontFragment) UnsafeCasts.unsafeCast(this));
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
        // A wrapper already tied to another activity means a retained instance is being
        // reattached, and checkState then throws IllegalStateException with this message.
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
