package com.evsazo.shop.seller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.seller.SellerDetailsBinder;

import ug0.a_2;

import yg0.g_2;

/**
 * Only SellerDetailsFragment can extend this: inject() casts to it, and the constructor is
 * package-private.
 */
public abstract class Hilt_SellerDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {

  /** The component manager created per Fragment. */
  private volatile g_2 componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  Hilt_SellerDetailsFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = g_2.b(super.getContext(), this);
      // The flag is taken once, from the context present on the first call.
      hasHiltContext = a_2.a(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    // Returns null only while detached and hasHiltContext was never set.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the host inflater as it is. This fragment's views inflate with the
    // g_2.c context.
    return inflater.cloneInContext(
            g_2.c(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final g_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so racing threads create one instance. volatile makes the
        // finished object visible.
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

  protected void inject() {
    if (!injected) {
      // Flipped before injecting, so repeat attaches skip it and an inject that throws is not
      // retried.
      injected = true;
      ((SellerDetailsBinder) p())
              .inject((SellerDetailsFragment) UnsafeCasts.a(this));
    }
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = componentManager;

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
