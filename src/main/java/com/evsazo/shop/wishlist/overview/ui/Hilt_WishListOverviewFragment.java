package com.evsazo.shop.wishlist.overview.ui;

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



import app.util.preconditions.Preconditions;

/**
 * Base class for WishListOverviewFragment. Both onAttach overloads end in inject, and the injected flag
 * binds the fragment only once even if both overloads run.
 */
public abstract class Hilt_WishListOverviewFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean isGeneratedContext;

  Hilt_WishListOverviewFragment() {
  }

  /**
   * The wrapper is built once, around whatever super.getContext() returns at that moment, and is
   * never replaced. isGeneratedContext is fixed at the same time.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, the wrapper is only returned when the checks allow it.
    if (super.getContext() == null && !isGeneratedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning gives views inflated by this fragment the context from createInflaterContext instead
    // of the inflater's own.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a finished manager,
    // and the second check under componentLock stops a second manager being built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Override to change how the component manager is created.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Lazily initialized in getComponentManager.
  private volatile FragmentComponentManager componentManager;

  // Used to ensure componentManager is only created once.
  private final Object componentLock = new Object();

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WishListOverviewFragment_GeneratedInjector) generatedComponent()).injectWishListOverviewFragment((WishListOverviewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper wrappedActivityContext = contextWrapper;
    // A null wrapper means this is the first attach. The wrapper is never rebuilt, so attaching to
    // another activity would keep the old one. checkState throws instead.
    boolean isWrappingWithFragment =
        wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity;
    Preconditions.checkState(isWrappingWithFragment,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
}
