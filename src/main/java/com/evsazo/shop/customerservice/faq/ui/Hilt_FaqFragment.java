/*
 * Base fragment that hooks FaqFragment into Hilt. The first onAttach builds a context wrapper from
 * the host context and calls inject. inject obtains the component from a lazily created
 * FragmentComponentManager and calls injectFaqFragment with this fragment, and the injected flag
 * stops repeats. Contexts returned by getContext and used by the layout inflater wrap this
 * fragment, and the default ViewModel factory is routed through Hilt.
 */
package com.evsazo.shop.customerservice.faq.ui;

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

import faq.FaqFragmentInjector;

import app.util.preconditions.Preconditions;

public abstract class Hilt_FaqFragment extends Fragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   private boolean hiltContext;
   /**
    * Published once under componentLock; volatile lets the unlocked first check in
    * getComponentManager see the finished object.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_FaqFragment() {
   }

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // While detached, null is returned unless the context fix is disabled.
   @Override
   public Context getContext() {
      // Example: after detach super.getContext() is null; with hiltContext false the result is
      // null, with it true the old wrapper is returned.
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
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // The second check inside the lock keeps two racing threads from each creating a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // Set before the injector call, so a reentrant inject during injection does nothing; if
         // the call throws, the flag stays set and no retry happens.
         this.injected = true;
         ((FaqFragmentInjector)this.generatedComponent()).injectFaqFragment((FaqFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // The first attach passes because wrapper is null; a later attach to another activity fails
      // this check, since the wrapper and component from the first attach are kept.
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
