/*
 * Field-injects LookSummaryFragment through Hilt via LookSummaryFragmentInjector. On attach,
 * initInjection wraps the host context once. inject then obtains the component from a
 * FragmentComponentManager created under a lock on first request and passes the fragment to it.
 * The wrapper doubles as the fragment's context, a wrapped context goes into the cloned inflater,
 * and view models are built through Hilt's factory.
 */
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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import app.jalroren.LookSummaryFragmentInjector;


public abstract class Hilt_LookSummaryFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-way switch: inject flips it before injecting, so later attaches skip injection.
   */
  private boolean injected = false;

  Hilt_LookSummaryFragment() {
  }

  private void initInjection() {
    // A non-null componentContext means a wrapper already exists, and neither the wrapper nor
    // disableGetContextFix is recomputed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the component context wrapper instead of the plain host context.
  @Override
  @Nullable
  public Context getContext() {
    // Only a missing host context together with a false flag gives null; the flag is set only
    // alongside the wrapper, so when it is true the already built wrapper is still returned after
    // the host context is gone.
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
    // The clone swaps in the FragmentComponentManager.createContextWrapper context for all views this fragment inflates.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the lazily created component manager.
   */
  public final FragmentComponentManager componentManager() {
    // componentManager is volatile, which is what makes this unlocked first check sound; the
    // second check under the lock keeps creation to one instance.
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
      // Both casts must hold: the component must implement LookSummaryFragmentInjector and this
      // must be a LookSummaryFragment, or injection fails with ClassCastException.
      injected = true;
      ((LookSummaryFragmentInjector) (((dagger.hilt.internal.GeneratedComponentManager) this).generatedComponent()))
          .inject(((LookSummaryFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
    // If componentContext was built during an attach to activity A, attaching to B throws
    // IllegalStateException before initInjection or inject run.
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
