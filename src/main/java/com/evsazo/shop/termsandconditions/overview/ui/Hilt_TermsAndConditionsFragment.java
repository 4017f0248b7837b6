/*
 * Gives TermsAndConditionsFragment Hilt injection on top of androidx Fragment. When attached, the
 * fragment wraps its host context once, fetches its component from a FragmentComponentManager
 * built lazily behind componentLock, and injects itself through
 * TermsAndConditionsFragment_GeneratedInjector. After that, getContext returns the wrapper,
 * inflated views see a fragment-aware context, and ViewModels come from Hilt's fragment factory.
 */
package com.evsazo.shop.termsandconditions.overview.ui;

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

import termsoverviewdi.TermsAndConditionsFragment_GeneratedInjector;


public abstract class Hilt_TermsAndConditionsFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully constructed
     * manager.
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

    /**
     * A dedicated lock object that guards only manager creation.
     */
    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_TermsAndConditionsFragment() {}

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            // Both values come from the host context at first initialization and are not
            // recomputed.
            usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: not yet attached, super.getContext() is null and usesBaseContext is false, so
        // the result is null.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper here is built around the inflater, not the host context, and is separate
        // from componentContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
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
        // Override point; getComponentManager calls it once under the lock.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // A guard shared by both onAttach overloads; setting it first makes later calls do
        // nothing.
        if (!injected) {
            injected = true;
            ((TermsAndConditionsFragment_GeneratedInjector) generatedComponent())
                    .inject((TermsAndConditionsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one returned by super.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // After the first attach the wrapper exists, so a different activity here means the
        // instance outlived its host, and checkState throws IllegalStateException.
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
        // Order matters: attach the base first, then build the wrapper from its context, then
        // inject.
        initContext();
        inject();
    }
}
