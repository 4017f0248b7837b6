/*
 * Injects ProductHistoryFragment through Hilt and makes the contexts it hands out Hilt wrappers.
 * On attach it checks that the host activity has not changed, builds the context wrapper once from
 * the base context, and runs inject(). inject() reaches the fragment component through a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater both return wrapped
 * contexts, so views the fragment inflates can reach its component.
 */
package com.evsazo.shop.producthistory.ui;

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

import app.product.action2.ProductHistoryFragmentInjector;

import app.util.preconditions.Preconditions;

/**
 * Base class for ProductHistoryFragment. Both onAttach overloads call ensureContextWrapper and
 * inject, and the injected flag keeps the bind from running twice.
 */
public abstract class Hilt_ProductHistoryFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean isGeneratedContext;

  Hilt_ProductHistoryFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once per fragment instance from the attached base context. Later attaches reuse it,
      // which is why onAttach(Activity) insists on the same activity.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded together with the wrapper so getContext knows whether the wrapper may still be
      // returned once the base context is gone.
      isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, the wrapper is only returned when the checks allow it.
    if (super.getContext() == null && !isGeneratedContext) {
      // After detach this returns null unless the flag was set. The flag is only set alongside the
      // wrapper, so in that case the cached wrapper is returned.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper around the inflater's own context and clones the inflater
    // with it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

  // Override to change how the component manager is created.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Lazily initialized in getComponentManager.
  private volatile FragmentComponentManager componentManager;

  // Used to ensure componentManager is only created once.
  private final Object componentLock = new Object();

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProductHistoryFragmentInjector) generatedComponent()).inject((ProductHistoryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper wrappedActivityContext = contextWrapper;
    boolean isWrappingWithFragment =
        wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity;
    Preconditions.checkState(isWrappingWithFragment,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // When the host is an activity, super.onAttach(context) already reaches the Activity overload
    // above, so the two calls below then do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
}
