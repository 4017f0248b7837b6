/*
 * Field-injects SettingsFragment through Hilt, with SettingsComponent as the injector. Both
 * onAttach overloads build the context wrapper on first use and then inject through the component
 * held by a lazily created FragmentComponentManager. That wrapper is what getContext returns, the
 * inflater is cloned with a wrapper of its own, and Hilt's factory supplies default view models.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import app.settings6.SettingsComponent;


public abstract class Hilt_SettingsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject; once true it stays true for the life of the instance, whatever attaches follow.
   */
  private boolean injected = false;

  /**
   * Package-private with no layout id, so only classes in this package can extend it and no
   * content layout is passed through the Fragment constructor.
   */
  Hilt_SettingsFragment() {
  }

  private void initInjection() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context as the wrapper and only on that first call, so the flag
      // cannot change after the first attach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the component context wrapper instead of the plain host context.
  @Override
  @Nullable
  public Context getContext() {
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
    // Cloning puts the wrapped context on every view inflated for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the lazily created component manager.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked: most calls return after the unlocked check, and the lock is taken only while
    // the manager is still null.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first means a second call, from either onAttach overload, returns at
      // once; the cast to SettingsFragment requires that class to be the concrete subclass.
      injected = true;
      ((SettingsComponent) (((dagger.hilt.internal.GeneratedComponentManager) this).generatedComponent()))
          .inject(((SettingsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be attached to a different activity.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initInjection();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Unlike the Activity overload this one checks no previous activity; it relies on
    // initInjection's null check and inject's flag for repeat attaches.
    initInjection();
    inject();
  }
}
