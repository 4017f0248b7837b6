/*
 * Hilt base for the push-settings fragment. Injection is done from onAttach rather than a context
 * listener, guarded so it runs once. getContext and the layout inflater hand out contexts wrapped
 * by FragmentComponentManager, so code and inflated views resolve against the fragment's
 * component. The wrapper is created on first need and kept. A check rejects re-attachment to a
 * different activity, and the ViewModel factory is wrapped for Hilt.
 */
package com.evsazo.shop.notification.settings;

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

import pushsettingsinjection.PushSettingsFragment_GeneratedInjector;

public abstract class Hilt_PushSettingsFragment extends Fragment implements GeneratedComponentManager<Object> {
    Hilt_PushSettingsFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix is disabled; getContext reads this to decide
            // whether to keep returning the wrapper once the host context is gone.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Report no context while detached unless the get-context fix is disabled
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        // When hasHiltContext is true and the host context is null, the wrapper already exists,
        // because the flag is only set together with it, so this call changes nothing.
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context means views inflated by the fragment see its Hilt
        // component, not just the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Created lazily under componentLock; volatile so the unlocked first check sees a complete
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Built from the first attached context and reused afterwards, even after detach.
     */
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected;

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        // Both onAttach overloads call this; the flag makes the second call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((PushSettingsFragment_GeneratedInjector) this.generatedComponent()).injectPushSettingsFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the fragment variant of Hilt's factory, with the inherited default factory as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; the check fails
        // if the fragment is re-attached to a different one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // the wrapper and injection are usually done already and the calls below return early.
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }
}
