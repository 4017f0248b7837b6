package com.evsazo.shop.shopdelook.summary.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.jalroren.LookSummaryFragmentInjector;

import yg0.g_2;

public abstract class Hilt_LookSummaryFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile keeps the unlocked null check in componentManager from seeing a partly built manager.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LookSummaryFragment() {
  }

  private void initInjection() {
    // Only the first call sets the wrapper and flag; nothing resets them on detach.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = ug0.a_2.a(super.getContext());
    }
  }

  // Hands out the component context wrapper instead of the plain host context.
  @Override
  @Nullable
  public Context getContext() {
    // Null while detached, unless the flag captured in initInjection asks for the wrapper anyway.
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
    // The clone swaps in the g_2.c context for all views this fragment inflates.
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
      // Raised before injecting, so the two onAttach overloads cannot inject twice, and a failed
      // attempt is not retried.
      injected = true;
      ((LookSummaryFragmentInjector) (((dagger.hilt.internal.GeneratedComponentManagerHolder) this).p()))
          .inject(((LookSummaryFragment) dagger.hilt.internal.UnsafeCasts.a(this)));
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
    // The check runs before this so the first attach passes on a null componentContext.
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
