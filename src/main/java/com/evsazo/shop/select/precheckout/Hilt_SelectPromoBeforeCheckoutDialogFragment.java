package com.evsazo.shop.select.precheckout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.basket.select.SelectPromoInjector;

import ug0.a_2;

import yg0.g_2;

/**
 * Base for SelectPromoBeforeCheckoutDialogFragment only: inject() casts this to that type.
 */
public abstract class Hilt_SelectPromoBeforeCheckoutDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

  /** The component manager created per Fragment. */
  private volatile g_2 componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  Hilt_SelectPromoBeforeCheckoutDialogFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      // Built once. Later attaches keep this wrapper and the flag read from the first context.
      componentManager = g_2.b(super.getContext(), this);
      hasHiltContext = a_2.a(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so inject runs at most once, and an inject that throws is not
      // retried.
      injected = true;
      ((SelectPromoInjector) p())
              .inject((SelectPromoBeforeCheckoutDialogFragment) UnsafeCasts.a(this));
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
    // cloneInContext leaves the parent inflater unchanged. Only views inflated here get the g_2.c
    // context.
    return inflater.cloneInContext(
            g_2.c(inflater, this));
  }

  @Override
  final public Object p() {
    return componentManager().p();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xg0.a_2.b(
            this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the component manager, creating it once under the lock. */
  public final g_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two racing threads from both creating an instance,
        // and volatile publishes it.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager; subclasses may override this. */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = componentManager;

    // Must come before injectIfNeeded, which makes componentManager non-null. On the first attach
    // the check always passes.
    Preconditions.d(
            wrapperActivity == null
                    || g_2.d(wrapperActivity) == activity,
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
