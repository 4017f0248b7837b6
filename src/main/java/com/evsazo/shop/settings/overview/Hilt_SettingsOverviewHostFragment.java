package com.evsazo.shop.settings.overview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings3.SettingsOverviewHostInjector;

import yg0.g_2;

public abstract class Hilt_SettingsOverviewHostFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile lets the unlocked first read in componentManager see a fully built manager, not a
   * half-initialised one.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The layout id goes to the Fragment constructor, which inflates it as this fragment's view.
   */
  Hilt_SettingsOverviewHostFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initInjection() {
    // Runs only once: later attaches keep the first wrapper and flag, and the attach check
    // compares against that wrapper.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = ug0.a_2.a(super.getContext());
    }
  }

  // Hands out the component context wrapper instead of the plain host context.
  @Override
  @Nullable
  public Context getContext() {
    // Detached, this returns null unless the flag read in initInjection says to keep returning the
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the context from g_2.c, so views inflated here do not see the plain
    // inflater's context.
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
      // Set before injecting, so the second onAttach overload, also run on attach, does not inject
      // twice.
      injected = true;
      ((SettingsOverviewHostInjector) (((dagger.hilt.internal.GeneratedComponentManagerHolder) this).p()))
          .inject(((SettingsOverviewHostFragment) dagger.hilt.internal.UnsafeCasts.a(this)));
    }
  }

  @Override
  public final Object p() {
    return componentManager().p();
  }

  @Override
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
