/*
 * Adds Hilt injection to a Material BottomSheetDialogFragment for ShopContextChangeFragment.
 * Attaching runs initContext, which creates a fragment-aware wrapper around the host context once,
 * and then inject, which gets the component from a lazily created FragmentComponentManager and
 * injects the concrete subclass. The dialog fragment's context, layout inflater and default
 * ViewModel factory are replaced with Hilt-aware ones built from that state.
 */
package com.evsazo.shop.user.country.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import shopcontextdi.ShopContextChangeFragment_GeneratedInjector;


public abstract class Hilt_ShopContextChangeFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the unlocked read in getComponentManager see the completed manager.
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

    Hilt_ShopContextChangeFragment() {}

    private void initContext() {
        if (componentContext == null) {
            // super.getContext() is used because this class's getContext would reenter initContext
            // while componentContext is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null comes back before attach, and after detach too unless usesBaseContext keeps the old
        // wrapper in use.
        if(super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Layout inflation gets its own wrapper around the inflater, so dialog views inflated here
        // see this fragment in their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,/* fragment= */ this));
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
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // injected is set before the injector is called, so repeat attaches do not inject again.
        if (!injected) {
            injected = true;
            ((ShopContextChangeFragment_GeneratedInjector) generatedComponent())
                    .inject((ShopContextChangeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails with IllegalStateException when the wrapper from an earlier attach belongs to
        // another activity, for example one built for A while attaching to B.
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
        // The base attach comes first so that the wrapper is built from a real host context.
        initContext();
        inject();
    }
}
