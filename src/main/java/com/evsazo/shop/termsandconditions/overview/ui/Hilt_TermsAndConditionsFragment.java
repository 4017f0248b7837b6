package com.evsazo.shop.termsandconditions.overview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import termsoverviewdi.TermsAndConditionsFragment_GeneratedInjector;

import yg0.g_2;

/**
 * Wraps the context and inflater for TermsAndConditionsFragment and injects it once per instance
 * on attach.
 */
public abstract class Hilt_TermsAndConditionsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a manager published inside the lock is seen fully by threads that skip the lock.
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

    private boolean injected = false;

    Hilt_TermsAndConditionsFragment() {}

    private void initContext() {
        // Only the first call builds the wrapper; it and usesBaseContext then stay fixed for this
        // instance.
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
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, /* fragment= */ this));
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first calls create one manager.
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
            // Set before the injector call, so repeated attaches inject once and a failed
            // injection is not retried.
            injected = true;
            ((TermsAndConditionsFragment_GeneratedInjector) p())
                    .inject((TermsAndConditionsFragment) UnsafeCasts.a(this));
        }
    }

    @Override
    public final Object p() {
        return getComponentManager().p();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return xg0.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext so only an earlier attach's wrapper is checked; it is never
        // cleared, so another activity fails.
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
