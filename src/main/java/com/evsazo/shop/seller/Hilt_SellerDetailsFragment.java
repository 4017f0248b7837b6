/*
 * Attaches Hilt injection to a plain AndroidX fragment for seller details. Attaching builds a
 * ContextWrapper from the host context and then asks the component, created lazily under a lock,
 * to inject SellerDetailsFragment through SellerDetailsBinder. Afterwards getContext returns the
 * wrapper rather than the host, and inflation and the default ViewModel factory are routed through
 * Hilt helpers.
 */
package com.evsazo.shop.seller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import app.seller.SellerDetailsBinder;


/**
 * The package-private constructor keeps subclasses inside this package, and inject casts this to
 * SellerDetailsFragment, so that is the subclass it expects.
 */
public abstract class Hilt_SellerDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {

  /** The component manager created per Fragment. */
  private volatile FragmentComponentManager componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  /**
   * Copied from the FragmentGetContextFix flag on the first injectIfNeeded call; when true,
   * getContext keeps returning the wrapper after the host context goes null.
   */
  private boolean hasHiltContext;

  Hilt_SellerDetailsFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // cloneInContext keeps the host inflater as it is. This fragment's views inflate with the
    // FragmentComponentManager.createContextWrapper context.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager; subclasses may override this. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before the cast-and-inject call keeps a second onAttach path from
      // injecting twice; either cast throws ClassCastException on a type mismatch.
      injected = true;
      ((SellerDetailsBinder) generatedComponent())
              .inject((SellerDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  final public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The fragment's usual default factory is handed in as the delegate, so it is wrapped rather
    // than discarded.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is null on a first attach, so the check passes; on a later attach its activity
    // must be this same activity or checkState throws.
    ContextWrapper wrapperActivity = componentManager;

    Preconditions.checkState(
            wrapperActivity == null
                    || FragmentComponentManager.findActivity(wrapperActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // Same order as the Activity overload, minus the check: super first so super.getContext() is
    // set, then the wrapper, then injection.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
}
