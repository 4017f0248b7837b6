/*
 * Field-injects the SettingsOverviewHostFragment subclass through Hilt as it attaches. Either
 * onAttach overload first builds, once, a context wrapper around the host context. It then injects
 * by taking the component from a lazily created FragmentComponentManager, casting it to
 * SettingsOverviewHostInjector and handing it the fragment. getContext returns that wrapper, the
 * layout inflater is cloned with a wrapper of its own, and view models come through Hilt's
 * factory.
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

import app.settings3.SettingsOverviewHostInjector;


public abstract class Hilt_SettingsOverviewHostFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting and never cleared, so re-attaching the same instance does not inject
   * again.
   */
  private boolean injected = false;

  Hilt_SettingsOverviewHostFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs only while componentContext is null, so the wrapper and the getContext flag both
   * come from the first host context seen.
   */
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the context from FragmentComponentManager.createContextWrapper, so views inflated here do not see the plain
    // inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the lazily created component manager.
   */
  public final FragmentComponentManager componentManager() {
    // The unlocked check skips the lock once a manager exists; the check inside the lock stops two
    // threads that both saw null from each creating one.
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
      // The component is cast to SettingsOverviewHostInjector for its inject method, and this is
      // cast to SettingsOverviewHostFragment, so any other concrete subclass fails here with a
      // ClassCastException.
      injected = true;
      ((SettingsOverviewHostInjector) (((dagger.hilt.internal.GeneratedComponentManager) this).generatedComponent()))
          .inject(((SettingsOverviewHostFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
    // On the first attach componentContext is null and the check passes; after an attach to
    // activity A, a later attach to B fails because findActivity on the kept wrapper still yields
    // A, and checkState throws IllegalStateException.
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
