/*
 * Attaches Dagger Hilt to PromotionsFragment: componentContext wraps the host context,
 * getComponentManager supplies the component, and inject hands the fragment to PromotionsInjector.
 * Each onAttach overload builds componentContext before calling inject, and the Activity overload
 * first checks that a surviving context still belongs to the new activity. Contexts from
 * getContext and the layout inflater are Hilt wrappers, and view models come from Hilt's fragment
 * factory.
 */
package com.evsazo.shop.promotions.ui;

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

import promotion.tracking.PromotionsInjector;


/**
 * Base for the promotions fragment. It builds its component context once and runs injection on the first
 * attach.
 */
public abstract class Hilt_PromotionsFragment extends Fragment implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;

  /**
   * Set from the base context together with {@link #componentContext}.
   */
  private boolean hasHiltContext;

  /**
   * Set lazily by getComponentManager; volatile so a reader outside the lock never sees a
   * half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PromotionsFragment() {
    super();
  }

  /**
   * Initializes this {@link Fragment}'s {@link ContextWrapper} context.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach hasHiltContext is still false, so a call then returns null rather
    // than building a wrapper around a null base context.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the context from FragmentComponentManager.createContextWrapper instead of the inflater's
    // original one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Never reset on detach: a fragment attached, detached and attached again keeps the fields
    // from its first injection.
    if (!injected) {
      injected = true;
      ((PromotionsInjector) generatedComponent()).inject(((PromotionsFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The result wraps the factory super would return, and ViewModelProvider uses it when no
    // factory is given for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // The old componentContext is read before initComponentContext, which never replaces one
    // already set; comparing its activity with the new one catches a retained fragment moved to
    // another activity.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // If super.onAttach(context) also runs onAttach(Activity), the second initComponentContext and
    // inject find their work done and return.
    super.onAttach(context);
    initComponentContext();
    inject();
  }
}
