/*
 * Base fragment that injects a CategoryNavigationFragment on attach and replaces its context with
 * a wrapper. Both onAttach overloads create the ContextWrapper once, then call inject(). inject()
 * casts generatedComponent() to CategoryNavigationVisitor and binds the fragment a single time.
 * getContext hands back that wrapper, and onGetLayoutInflater returns an inflater cloned into a
 * new wrapper. The component manager is built lazily under a lock, and ViewModels come through a
 * factory wrapping the superclass one.
 */
package com.evsazo.shop.category.ui;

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

import app.category.nav.CategoryNavigationVisitor;

import app.util.preconditions.Preconditions;

public abstract class Hilt_CategoryNavigationFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach or a getContext call with a base context, then is never
   * replaced.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured with the wrapper. It lets getContext return the wrapper after the base context is
   * gone.
   */
  private boolean isGeneratedContext;

  Hilt_CategoryNavigationFragment() {
  }

  /**
   * Computes the wrapper and flag only on first use, so later base contexts do not change them.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, the wrapper is only returned when the checks allow it.
    if (super.getContext() == null && !isGeneratedContext) {
      // For example, with no base context and the flag false, this returns null even if a wrapper
      // still exists.
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the superclass inflater on each call, and the clone uses it for
    // inflation.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The volatile read plus the locked re-check give exactly one manager, even when threads race on
   * first use.
   */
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
      // Set first, so binding is not repeated by re-entry or by the second onAttach overload.
      injected = true;
      ((CategoryNavigationVisitor) generatedComponent()).bindFragment((CategoryNavigationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate for the ViewModel factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper wrappedActivityContext = contextWrapper;
    // Passes when there is no earlier wrapper, or when findActivity on that wrapper yields this
    // exact activity instance.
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
    // Skips the same-activity comparison that the Activity overload makes, then ensures the
    // wrapper and injects.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
}
