package com.evsazo.shop.termsandconditions.details.ui;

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

import termsdetailsdi.TermsAndConditionDetailsFragment_GeneratedInjector;

import yg0.g_2;

/**
 * Wraps the context and inflater for TermsAndConditionDetailsFragment and injects it once per
 * instance on attach.
 */
public abstract class Hilt_TermsAndConditionDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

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

    /**
     * Package-private, so subclasses must live in this package.
     */
    Hilt_TermsAndConditionDetailsFragment() {}

    private void initContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), /* fragment= */ this);
            usesBaseContext = ug0.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null before attach, like the base, unless the first attach set usesBaseContext.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        // Builds the wrapper if getContext is called during super.onAttach, before onAttach's own
        // initContext.
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning gives views inflated here the wrapped context instead of the inflater's
        // original.
        return inflater.cloneInContext(g_2.c(inflater, /* fragment= */ this));
    }

    public final g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Set before injecting: repeated attaches inject once, and a failed injection is not
        // retried.
        if (!injected) {
            injected = true;
            ((TermsAndConditionDetailsFragment_GeneratedInjector) p())
                    .inject((TermsAndConditionDetailsFragment) UnsafeCasts.a(this));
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
        // Read before initContext; since the wrapper is never cleared, attaching again to a
        // different activity fails this check.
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
