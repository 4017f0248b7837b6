/*
 * Connects PrivacyConsentFragment to Hilt injection at attach time. Each onAttach overload wraps
 * the base context once through FragmentComponentManager and then calls inject(). inject() casts
 * the lazily built manager's component to PrivacyConsentComponent and injects this instance as
 * PrivacyConsentFragment. getContext returns the wrapper, and onGetLayoutInflater clones the
 * inflater around a wrapper, so callers and inflated views both see wrapped contexts. The Activity
 * overload also checks that a repeat attach targets the same activity.
 */
package com.evsazo.shop.privacy.ui;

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

import consent.PrivacyConsentComponent;


public abstract class Hilt_PrivacyConsentFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Built once, on the first onAttach or on the first getContext call made while a base context
   * exists, and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Set from the base context together with {@link #componentContext}.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() from running more than once per fragment instance.
   */
  private boolean injected = false;

  Hilt_PrivacyConsentFragment() {
    super();
  }

  /**
   * Initializes this {@link Fragment}'s {@link ContextWrapper} context.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and hasHiltContext is false, so the
    // result is null. Once the fields are initialized, with hasHiltContext set true, this keeps
    // returning the stored wrapper even when the base context is null again.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone use the context from FragmentComponentManager.createContextWrapper rather than the inflater's
    // original one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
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
      injected = true;
      ((PrivacyConsentComponent) generatedComponent()).inject(((PrivacyConsentFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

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
    // Read before initComponentContext so the check sees the wrapper from an earlier attach. A
    // first attach passes because the wrapper is null. A later attach passes only if the wrapper's
    // activity is this same activity; otherwise checkState fails with the message.
    ContextWrapper wrapperContext = componentContext;
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // If both onAttach overloads run for one attach, the null check and the injected flag make the
    // second pass do nothing.
    inject();
  }
}
