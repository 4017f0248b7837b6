package com.evsazo.shop.category.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.category.nav.CategoryNavigationVisitor;

import components.ComponentManager;

import contexts.ContextChecks;

import injection.Casts;
import injection.ComponentProvider;
import app.util.preconditions.Preconditions;

import viewmodels.ViewModelFactories;

/**
 * Base class for CategoryNavigationFragment. inject is reached from both onAttach overloads, and
 * the injected flag limits binding to a single call.
 */
public abstract class Hilt_CategoryNavigationFragment extends Fragment implements ComponentProvider {
  private ContextWrapper contextWrapper;

  private boolean isGeneratedContext;

  Hilt_CategoryNavigationFragment() {
  }

  /**
   * Runs its body at most once. The wrapper and isGeneratedContext both reflect the base context
   * present at that first call and are never refreshed.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          ComponentManager.createContextWrapper(super.getContext(), this);
      isGeneratedContext = ContextChecks.alwaysReturnsContext(super.getContext());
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
    // The cloned inflater carries the context from createInflaterContext, which is the one
    // inflated views will see.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }

  public final ComponentManager getComponentManager() {
    // Double-checked locking. Volatile keeps the unlocked read consistent, and the second null
    // check under componentLock means at most one manager is created.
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
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  // Lazily initialized in getComponentManager.
  private volatile ComponentManager componentManager;

  // Used to ensure componentManager is only created once.
  private final Object componentLock = new Object();

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CategoryNavigationVisitor) getComponent()).bindFragment((CategoryNavigationFragment) Casts.cast(this));
    }
  }

  private boolean injected = false;

  @Override
  public final Object getComponent() {
    return getComponentManager().getComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment that was already attached must come back to the same activity.
    ContextWrapper wrappedActivityContext = contextWrapper;
    // Null on the first attach. The wrapper is never replaced, so a later attach to a different
    // activity would leave it wrapping the old one, and checkState throws.
    boolean isWrappingWithFragment =
        wrappedActivityContext == null || ComponentManager.findActivity(wrappedActivityContext) == activity;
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
