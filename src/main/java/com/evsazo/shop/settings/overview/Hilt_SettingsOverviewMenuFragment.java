/*
 * Field-injects the SettingsOverviewMenuFragment subclass through Hilt when it attaches. onAttach
 * calls initInjection, which wraps the host context once, and then inject. inject gets the
 * component from the lazily built FragmentComponentManager, casts it to
 * SettingsOverviewMenuInjector and injects the fragment. The wrapper is what getContext hands out,
 * inflated views get a wrapped inflater context, and default view models are created through
 * Hilt's factory.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import app.settings3.SettingsOverviewMenuInjector;


/**
 * Provides field injection for the settings overview menu fragment.
 */
public abstract class Hilt_SettingsOverviewMenuFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in componentManager sees a fully built manager published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The layout id goes to Fragment's constructor, whose default view creation inflates it; the
   * constructor is package-private, so only classes in this package can extend it.
   */
  Hilt_SettingsOverviewMenuFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initInjection() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the component context wrapper instead of the plain host context.
  @Override
  @Nullable
  public Context getContext() {
    // disableGetContextFix is false until initInjection runs, so a fragment without a host context
    // returns null here without calling initInjection.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get the context from FragmentComponentManager.createContextWrapper rather than the plain
    // inflater's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the lazily created component manager.
   */
  public final FragmentComponentManager componentManager() {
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
      // The flag goes up before the call, so a reentrant inject during injection does nothing;
      // this is cast to SettingsOverviewMenuFragment, so another concrete subclass fails with
      // ClassCastException.
      injected = true;
      ((SettingsOverviewMenuInjector) (((dagger.hilt.internal.GeneratedComponentManager) this).generatedComponent()))
          .inject(((SettingsOverviewMenuFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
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
    // The check runs before initInjection, so it compares against the wrapper from a previous
    // attach, and only that earlier activity passes.
    initInjection();
    inject();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // This overload has no activity check; the injected flag keeps injection single when both
    // onAttach overloads run for one attach.
    initInjection();
    inject();
  }
}
