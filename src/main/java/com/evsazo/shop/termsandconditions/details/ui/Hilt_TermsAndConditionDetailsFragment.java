/*
 * Lets TermsAndConditionDetailsFragment receive Hilt-injected dependencies while extending a plain
 * androidx Fragment. Both onAttach overloads call initContext to wrap the host context with this
 * fragment, then inject, which looks up the component through a FragmentComponentManager created
 * on demand and passes it the concrete subclass. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory expose Hilt-aware versions of what Fragment provides.
 */
package com.evsazo.shop.termsandconditions.details.ui;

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

import termsdetailsdi.TermsAndConditionDetailsFragment_GeneratedInjector;


public abstract class Hilt_TermsAndConditionDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {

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

    /**
     * With package-private access, only classes in the same package can subclass it.
     */
    Hilt_TermsAndConditionDetailsFragment() {}

    private void initContext() {
        // The null check makes this idempotent, so later attaches reuse the wrapper made for the
        // first host.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when not attached, unless usesBaseContext asks it to keep serving the
        // existing wrapper.
        if (super.getContext() == null && !usesBaseContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the returned clone see a wrapper that carries this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on componentLock means createComponentManager runs at most once,
        // even if threads race here.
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

    protected void inject() {
        if (!injected) {
            // The flag flips before injection so that a second onAttach call skips it; the cast
            // requires the runtime object to be a TermsAndConditionDetailsFragment.
            injected = true;
            ((TermsAndConditionDetailsFragment_GeneratedInjector) generatedComponent())
                    .inject((TermsAndConditionDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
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
        // Guards against reuse across activities: if the existing wrapper resolves to activity A
        // but the attach is for B, checkState throws IllegalStateException.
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
        // initContext needs super.onAttach to be done first, since it reads super.getContext().
        initContext();
        inject();
    }
}
