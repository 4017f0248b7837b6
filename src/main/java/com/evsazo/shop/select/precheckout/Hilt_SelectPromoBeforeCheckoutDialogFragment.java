/*
 * Supplies a bottom-sheet dialog fragment with its Hilt dependencies and a context tied to its
 * component. On attach, injectIfNeeded wraps the host context once, then inject casts the lazily
 * built component to SelectPromoInjector and fills the fields of
 * SelectPromoBeforeCheckoutDialogFragment. getContext hands out that wrapper in place of the host
 * context, while the layout inflater and default ViewModel factory also go through Hilt helpers.
 */
package com.evsazo.shop.select.precheckout;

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

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.basket.select.SelectPromoInjector;


public abstract class Hilt_SelectPromoBeforeCheckoutDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

  /** The component manager created per Fragment. */
  private volatile FragmentComponentManager componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  /**
   * Set by the first inject call and never cleared, so injection runs at most once per instance.
   */
  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  Hilt_SelectPromoBeforeCheckoutDialogFragment() {}

  /**
   * Builds the wrapper only while componentManager is null; once set, the first wrapper is kept
   * even if the host context later differs.
   */
  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    // The flag is flipped before the component call, so when both onAttach overloads run, or the
    // fragment is attached again, the second call does nothing.
    if (!injected) {
      injected = true;
      ((SelectPromoInjector) generatedComponent())
              .inject((SelectPromoBeforeCheckoutDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    // Before any attach hasHiltContext is still false, so a null host context returns null here
    // instead of building a wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the parent inflater unchanged. Only views inflated here get the FragmentComponentManager.createContextWrapper
    // context.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  final public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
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

  @Override
  public void onAttach(Activity activity) {
    // super.onAttach runs first so super.getContext() is available when injectIfNeeded builds the
    // wrapper.
    super.onAttach(activity);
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
