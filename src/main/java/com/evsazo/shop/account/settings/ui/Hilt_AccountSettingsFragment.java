package com.evsazo.shop.account.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import preconditions.ComponentProvider;
import preconditions.Identity;
import app.util.preconditions.Preconditions;

import account.AccountSettingsComponent;

import contexts.ContextChecks;

import components.ComponentManager;

import viewmodel.ViewModelFactories;

/**
 * Injects AccountSettingsFragment members at most once, on the first attach.
 */
public abstract class Hilt_AccountSettingsFragment extends Fragment implements ComponentProvider {

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    private volatile ComponentManager componentManager;
    private ContextWrapper context;
    private final Object componentLock = new Object();
    /**
     * Both y0 and z0 call inject(), so this flag stops a second injection.
     */
    private boolean injected = false;
    private boolean hasParentContext;

    Hilt_AccountSettingsFragment() {
    }

    private void initializeContext() {
        // Built once. A later attach keeps the first wrapper, which y0 compares against the new
        // activity.
        if (context == null) {
            context = ComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = ContextChecks.check(super.getContext());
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
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }


    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            // Second null check under the lock, so concurrent callers create only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a reentrant call cannot inject twice.
            injected = true;
            ((AccountSettingsComponent) getComponent()).injectAccountSettingsFragment((AccountSettingsFragment) Identity.identity(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = context;
        // A repeated attach must unwrap to the same activity, or checkState throws.
        Preconditions.checkState(wrapper == null || ComponentManager.unwrapContext(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper exists before inject() asks for the component.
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
