/*
 * Makes the conditions settings fragment injectable by Hilt. During onAttach it wraps the host
 * context once, then casts the component held by a lazily created FragmentComponentManager to
 * ConditionsInjector and injects ConditionsFragment. getContext returns that wrapper while
 * attached, and the inflater and default ViewModel factory are also routed through Hilt helpers.
 */
package com.evsazo.shop.settings.conditions.ui;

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

import conditions.ConditionsInjector;


/**
 * The constructor is package-private, so only this package can subclass; inject's cast requires
 * the subclass to be ConditionsFragment.
 */
public abstract class Hilt_ConditionsFragment extends Fragment implements GeneratedComponentManager<Object> {

  /** The component manager created per Fragment. */
  private volatile FragmentComponentManager componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  /**
   * False until the first injectIfNeeded call, then holds the FragmentGetContextFix flag for the
   * rest of the fragment's life.
   */
  private boolean hasHiltContext;

  Hilt_ConditionsFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    // Example: before attach super.getContext() is null and hasHiltContext is false, giving null;
    // after attach the wrapper is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  /**
   * A new wrapper is built from the inflater on each call rather than reusing componentManager.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gets the FragmentComponentManager.createContextWrapper context, and the inflater from super is left unchanged.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager componentManager() {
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
    // Whatever this returns is cached by componentManager() and used by every later
    // generatedComponent call.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Flag first, then injection: a second call, such as from the other onAttach overload, finds
    // it set and returns.
    if (!injected) {
      injected = true;
      ((ConditionsInjector) generatedComponent())
              .inject((ConditionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  final public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps super's default factory as the delegate inside the Hilt factory.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null on a first attach, so checkState passes; otherwise the wrapper must lead back to the
    // same activity.
    ContextWrapper wrapperActivity = componentManager;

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
