/*
 * Gives WebViewFragment Hilt injection and a context that resolves fragment-scoped bindings.
 * Either onAttach overload first builds the context wrapper, then injects through the lazily
 * created FragmentComponentManager. getContext and the layout inflater both hand out wrappers made
 * by FragmentComponentManager, so views inflated here see the fragment's component. The Activity
 * overload also checks that a re-attached fragment returns to the activity its wrapper was built
 * on. View models come through Hilt's fragment factory.
 */
package com.evsazo.shop.web.ui;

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

import app.util.preconditions.Preconditions;

import webinjection.WebViewFragment_GeneratedInjector;

/**
 * Injects WebViewFragment members at most once, on the first attach.
 */
public abstract class Hilt_WebViewFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach; after that it keeps the first wrapper for the fragment's
     * lifetime.
     */
    private ContextWrapper context;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag stops a second injection.
     */
    private boolean injected = false;
    /**
     * Holds the FragmentGetContextFix flag read when the wrapper was built; while it is true,
     * getContext keeps returning the wrapper even after super.getContext() turns null.
     */
    private boolean hasParentContext;

    /**
     * The layout id goes to Fragment, whose default onCreateView inflates it.
     */
    Hilt_WebViewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        // Built once. A later attach keeps the first wrapper, which onAttach(Activity) compares against the new
        // activity.
        if (context == null) {
            context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // Unlike the cached context, a new wrapper is built around the inflater on each call.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The recheck under the lock keeps one manager even when two threads both pass the
            // first null test.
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
            injected = true;
            ((WebViewFragment_GeneratedInjector) generatedComponent()).injectWebViewFragment((WebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before initializeContext runs. It is null on the first attach, which always passes.
        // On a later attach, the saved wrapper's activity must be this same activity, or
        // checkState throws.
        ContextWrapper wrapper = context;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Same order as the Activity overload: the wrapper exists before inject(), so getContext()
        // already returns it during injection.
        initializeContext();
        inject();
    }
}
