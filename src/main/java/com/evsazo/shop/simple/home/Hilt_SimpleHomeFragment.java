package com.evsazo.shop.simple.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.evsazo.shop.simpleshop.SimpleShopFragment;

import simplehomedi.SimpleHomeFragment_GeneratedInjector;

import yg0.g_2;

/**
 * Wraps the context and layout inflater for SimpleHomeFragment and injects it once per instance on
 * attach.
 */
public abstract class Hilt_SimpleHomeFragment extends SimpleShopFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a manager set inside the lock is visible to threads that read it without the
     * lock.
     */
    private volatile g_2 componentManager;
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

    /**
     * Only the first call builds the wrapper; it and usesBaseContext then stay fixed for this
     * instance.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), /* fragment= */ this);
            usesBaseContext = ug0.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        // Creates the wrapper here when getContext runs inside super.onAttach, before onAttach
        // reaches initContext.
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, /* fragment= */ this));
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so racing threads never create two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }


    protected void inject() {
        if (!injected) {
            // Set before the injector call, so later attaches skip injection, and a failed
            // injection is not retried.
            injected = true;
            ((SimpleHomeFragment_GeneratedInjector) p())
                    .inject((SimpleHomeFragment) UnsafeCasts.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xg0.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.d(
                wrapper == null || g_2.d(wrapper) == activity,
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
