/*
 * Connects the country selection fragment to its Hilt component. onAttach builds a ContextWrapper
 * once from the host context and then injects CountrySelectionFragment through the component, cast
 * to CountrySelectionInjector, that a lazily made FragmentComponentManager supplies. getContext
 * returns the wrapper after that, and the inflater and default ViewModel factory go through Hilt
 * helpers too.
 */
package com.evsazo.shop.settings.country.ui;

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

import app.country.CountrySelectionInjector;


public abstract class Hilt_CountrySelectionFragment extends Fragment implements GeneratedComponentManager<Object> {

  /** The component manager created per Fragment. */
  private volatile FragmentComponentManager componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so a fragment attached twice is injected only on the first attach.
   */
  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  /**
   * Decides what getContext returns once the host context is gone: true keeps returning the
   * wrapper, false returns null.
   */
  private boolean hasHiltContext;

  Hilt_CountrySelectionFragment() {}

  /**
   * Runs its body only when componentManager is null, fixing both the wrapper and hasHiltContext
   * from the first host context seen.
   */
  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a copy, so the inflater from super keeps its context while this
    // fragment's views inflate with a fresh Hilt wrapper.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager componentManager() {
    // Unlocked fast path; the volatile field makes the created manager visible to other threads
    // once assigned.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager; subclasses may override this. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Setting injected before the call means the second onAttach path skips injection instead of
    // injecting again.
    if (!injected) {
      injected = true;
      ((CountrySelectionInjector) generatedComponent())
              .inject((CountrySelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  final public Object generatedComponent() {
    // Final so no subclass can swap the component; it always comes from componentManager().
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before injectIfNeeded so the check sees the wrapper from any earlier attach, not one
    // built now.
    ContextWrapper wrapperActivity = componentManager;

    // A first attach always passes. Later, the existing wrapper's FragmentComponentManager.findActivity result must be this very
    // activity.
    Preconditions.checkState(
            wrapperActivity == null
                    || FragmentComponentManager.findActivity(wrapperActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
}
