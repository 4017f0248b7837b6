/*
 * Hilt base for the offers fragment. Fields are injected in onAttach, once, through a component
 * that getComponentManager creates lazily under a lock. Context handed out by getContext, and the
 * context of inflated views, is a wrapper from FragmentComponentManager, so lookups reach the
 * fragment's component. The wrapper is made on first need and then kept. Re-attaching to a
 * different activity fails a state check, and the ViewModel factory is wrapped for Hilt.
 */
package com.evsazo.shop.offers.ui;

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

import offersinjection.OffersFragment_GeneratedInjector;

public abstract class Hilt_OffersFragment extends Fragment implements GeneratedComponentManager<Object> {
    Hilt_OffersFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        // Built once from the first available host context; later calls keep the same wrapper.
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when the get-context fix is disabled, letting getContext keep returning the
            // wrapper after the host context goes away.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Report no context while detached unless the get-context fix is disabled
        if(super.getContext() == null && !this.hasHiltContext) return null;

        // After the early return, either a host context exists or the wrapper was already built
        // with hasHiltContext, so the wrapper returned is never created from a null context.
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so inflated views resolve against this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazily set by getComponentManager; volatile for the double-checked locking there.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected;

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected void inject() {
        // Shared by both onAttach paths; once the flag is set, further calls skip the injector.
        if(!this.injected) {
            this.injected = true;
            ((OffersFragment_GeneratedInjector) this.generatedComponent()).injectOffersFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragment-level Hilt factory, falling back to the inherited default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True on first attach (no wrapper yet) or when the existing wrapper's activity is the one
        // being attached.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload of Fragment.onAttach forwards to onAttach(Activity) when an
        // activity host exists, so these calls usually find the wrapper and injection already
        // done.
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }
}
