package com.evsazo.shop.basket2.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import basket.BasketVisitor;

import components.ComponentManager;

import contexts.ContextChecks;

import injection.Casts;
import injection.ComponentProvider;
import app.util.preconditions.Preconditions;

import viewmodels.ViewModelFactories;

/**
 * Base class for BasketFragment. Both onAttach overloads end in inject, and the injected flag
 * binds the fragment only once even if both overloads run.
 */
public abstract class Hilt_BasketFragment extends Fragment implements ComponentProvider {
  private ContextWrapper contextWrapper;

  private boolean isGeneratedContext;

  Hilt_BasketFragment() {
  }

  /**
   * The wrapper is built once, around whatever super.getContext() returns at that moment, and is
   * never replaced. isGeneratedContext is fixed at the same time.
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
    // Cloning gives views inflated by this fragment the context from createInflaterContext instead
    // of the inflater's own.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }

  public final ComponentManager getComponentManager() {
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
      ((BasketVisitor) getComponent()).bindFragment((BasketFragment) Casts.cast(this));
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
    // A null wrapper means this is the first attach. The wrapper is never rebuilt, so attaching to
    // another activity would keep the old one. checkState throws instead.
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
