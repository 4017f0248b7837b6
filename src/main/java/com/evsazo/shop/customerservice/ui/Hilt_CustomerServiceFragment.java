/*
 * Base fragment that supplies CustomerServiceFragment with Hilt dependencies. Attaching creates a
 * wrapped context and runs inject once. inject fetches the component through a lazily built
 * FragmentComponentManager and calls its inject method with this fragment. The same manager backs
 * generatedComponent, wrapped contexts are returned from getContext and the inflater, and
 * ViewModels come from Hilt's fragment factory.
 */
package com.evsazo.shop.customerservice.ui;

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

import customerservice.CustomerServiceFragmentInjector;

import app.util.preconditions.Preconditions;

public abstract class Hilt_CustomerServiceFragment extends Fragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   private boolean hiltContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * A dedicated lock object for creating componentManager, so this lock is not shared with code
    * that synchronizes on the fragment itself.
    */
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_CustomerServiceFragment() {
   }

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         // Built from super.getContext(), so it must run after super.onAttach; before attach the
         // base context is null.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // While detached, null is returned unless the context fix is disabled.
   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.hiltContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned into a wrapper around itself and this fragment, so views inflated
      // here get a context tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * An override point; getComponentManager calls it at most once per instance.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((CustomerServiceFragmentInjector)this.generatedComponent()).inject((CustomerServiceFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass's default factory is passed in as the delegate for Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Guards against a retained fragment reattaching to a new activity: the stored wrapper must
      // resolve to the same activity passed here.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }
}
