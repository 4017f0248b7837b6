/*
 * Field-injects BrandPageFragment through Hilt on top of SimpleShopFragment, with
 * BrandPageFragmentInjector as the injector. The onAttach overloads wrap the inherited context
 * once and then inject through the component held by a FragmentComponentManager created on first
 * use. getContext hands out the wrapper, the inflater is cloned with a wrapped context, and view
 * models go through Hilt's factory.
 */
package com.evsazo.shop.simple.brand;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import brandinjection.BrandPageFragmentInjector;

import com.evsazo.shop.simpleshop.SimpleShopFragment;


public abstract class Hilt_BrandPageFragment extends SimpleShopFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped by inject just before injecting and never reset.
   */
  private boolean injected = false;

  /**
   * Returns the component context wrapper of this fragment.
   */
  @Override
  public Context getContext() {
    // The flag is false until initInjection runs, so without an inherited context this returns
    // null instead of building a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjection();
    return componentContext;
  }

  private void initInjection() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gives inflated views the context from FragmentComponentManager.createContextWrapper rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component of this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking over a volatile field: the lock is only taken while the manager is
   * still null, and the inner check stops a second creation.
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
    // Protected so a subclass can supply another manager; whatever it returns is created once and
    // kept.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if(!injected) {
      // A repeat call returns at once; this is cast to BrandPageFragment and the component to
      // BrandPageFragmentInjector, so either mismatch throws ClassCastException.
      injected = true;
      ((BrandPageFragmentInjector) (((GeneratedComponentManager) this).generatedComponent())).inject(
          (BrandPageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The first attach passes because componentContext is null; after an attach to activity A,
    // attaching to B throws IllegalStateException since findActivity still yields A.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
