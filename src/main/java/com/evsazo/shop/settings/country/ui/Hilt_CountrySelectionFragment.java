package com.evsazo.shop.settings.country.ui;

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

import app.country.CountrySelectionInjector;

import ug0.a_2;

import yg0.g_2;

/**
 * Base for CountrySelectionFragment only, since inject() casts this to that type.
 */
public abstract class Hilt_CountrySelectionFragment extends Fragment implements GeneratedComponentManagerHolder {

  /** The component manager created per Fragment. */
  private volatile g_2 componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  Hilt_CountrySelectionFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      // Both fields are filled once, from the first attached context. Reattaching does not refresh
      // them.
      componentManager = g_2.b(super.getContext(), this);
      hasHiltContext = a_2.a(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    // Null only when detached and hasHiltContext stayed false at the first call.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
            g_2.c(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final g_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          // The inner check stops two threads that both saw null from creating two instances.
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
    // Set ahead of injecting so either onAttach path injects once. A throw leaves it set.
    if (!injected) {
      injected = true;
      ((CountrySelectionInjector) p())
              .inject((CountrySelectionFragment) UnsafeCasts.a(this));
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

    // A first attach always passes. Later, the existing wrapper's g_2.d result must be this very
    // activity.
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
