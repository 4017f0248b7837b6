package com.evsazo.shop.simple.brand;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import brandinjection.BrandPageFragmentInjector;

import com.evsazo.shop.simpleshop.SimpleShopFragment;

import yg0.g_2;

public abstract class Hilt_BrandPageFragment extends SimpleShopFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile so the unlocked read in componentManager sees a fully constructed manager.
   */
  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Returns the component context wrapper of this fragment.
   */
  @Override
  public Context getContext() {
    // Without a host context this is null unless the flag set in initInjection keeps the wrapper
    // in use.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  private void initInjection() {
    // First call only; the wrapper and flag then stay fixed for the fragment's lifetime.
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = ug0.a_2.a(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives inflated views the context from g_2.c rather than the plain one.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  /**
   * Returns the generated component of this fragment.
   */
  @Override
  public final Object p() {
    return componentManager().p();
  }

  public final g_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    // Raised before the call, so the two onAttach overloads never inject twice and a throwing
    // injection is not retried.
    if(!injected) {
      injected = true;
      ((BrandPageFragmentInjector) (((GeneratedComponentManagerHolder) this).p())).inject(
          (BrandPageFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xg0.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Before initInjection, componentContext is null on first attach; afterwards a different
    // activity fails the check.
    Preconditions.d(componentContext == null || g_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
