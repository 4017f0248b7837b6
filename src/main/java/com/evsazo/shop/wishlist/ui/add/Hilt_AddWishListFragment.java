/*
 * Ties the add-to-wish-list sheet to its dependency component. getContext and onGetLayoutInflater
 * hand out wrappers tied to this fragment, and the component manager is created lazily under a
 * lock. Attaching creates the context wrapper before inject asks the component to fill the
 * fragment's fields. The view-model factory is also routed through this fragment.
 */
package com.evsazo.shop.wishlist.ui.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.preconditions.Preconditions;



/**
 * Base class for AddWishListFragment, on top of BottomSheetDialogFragment. Both onAttach
 * overloads call inject, and the injected flag keeps binding to once.
 */
public abstract class Hilt_AddWishListFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach, then reused; onAttach(Activity) compares its activity to tell a
   * repeat attach to the same activity from one to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is made; when true, getContext keeps returning
   * the wrapper after the base context is gone.
   */
  private boolean isGeneratedContext;

  Hilt_AddWishListFragment() {
  }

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
    // Reaching here with a null base context requires isGeneratedContext to be true, which is only
    // set when the wrapper is made, so this never builds a wrapper from null.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper tied to this fragment, so views inflated through it see
    // this fragment and not only the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked: the unlocked test skips the lock once the manager exists, and the locked
    // test stops two threads from both creating it; volatile makes the stored manager visible to
    // other threads.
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
      // Set before injecting, so a second onAttach from either overload does nothing; the
      // component must implement AddWishListFragment_GeneratedInjector, or the cast throws.
      injected = true;
      ((AddWishListFragment_GeneratedInjector) generatedComponent()).injectAddWishListFragment((AddWishListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models of this fragment are built by the factory DefaultViewModelFactories returns for
    // this fragment and the superclass's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper wrappedActivityContext = contextWrapper;
    // A null wrapper means there was no earlier attach, so the check passes; otherwise the wrapped
    // activity must be this one.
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
