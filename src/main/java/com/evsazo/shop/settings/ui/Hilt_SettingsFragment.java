package com.evsazo.shop.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings6.SettingsComponent;

import yg0.g_2;

public abstract class Hilt_SettingsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Read without the lock in componentManager, so it must stay volatile.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SettingsFragment() {
  }

  private void initInjection() {
    // Built once per instance; the flag is sampled from the same first host context.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = ug0.a_2.a(super.getContext());
    }
  }

  // Hands out the component context wrapper instead of the plain host context.
  @Override
  @Nullable
  public Context getContext() {
    // A detached fragment yields null unless the flag from initInjection keeps the wrapper in use.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning puts the g_2.c context on every view inflated for this fragment.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  /**
   * Returns the lazily created component manager.
   */
  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before the call so both onAttach overloads, and a throwing injection, never inject
      // twice.
      injected = true;
      ((SettingsComponent) (((dagger.hilt.internal.GeneratedComponentManagerHolder) this).p()))
          .inject(((SettingsFragment) dagger.hilt.internal.UnsafeCasts.a(this)));
    }
  }

  @Override
  public final Object p() {
    return componentManager().p();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xg0.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    dagger.hilt.internal.Preconditions.d(
        componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Must follow the check; afterwards componentContext is no longer null and every reattach is
    // compared.
    initInjection();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initInjection();
    inject();
  }
}
