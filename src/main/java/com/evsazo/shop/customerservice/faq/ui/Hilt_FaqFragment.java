package com.evsazo.shop.customerservice.faq.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextChecks;

import faq.FaqFragmentInjector;

import managers.ComponentManager;

import preconditions.Identity;
import app.util.preconditions.Preconditions;
import app.util.preconditions.Provider;

import viewmodels.HiltViewModelFactory;

public abstract class Hilt_FaqFragment extends Fragment implements Provider {
   private ContextWrapper contextWrapper;
   private boolean hiltContext;
   private volatile ComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_FaqFragment() {
   }

   /**
    * Created once on first use. The ContextChecks flag is captured together with the wrapper and
    * never refreshed.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = ComponentManager.wrapContext(super.getContext(), this);
         this.hiltContext = ContextChecks.isGetContextFixDisabled(super.getContext());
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
      // Cloning the inflater with the wrapped context makes views inflated by this fragment
      // resolve against it, not the plain host.
      return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
   }

   public final ComponentManager generatedComponent() {
      // Double-checked locking. Volatile makes the published manager fully visible to other
      // threads, and the lock ensures only one is created.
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

   protected ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   protected void inject() {
      // Reached from both onAttach overloads, possibly within the same attach. The flag ensures
      // members are injected only once.
      if (!this.injected) {
         this.injected = true;
         ((FaqFragmentInjector)this.getComponent()).injectFaqFragment((FaqFragment)Identity.identity(this));
      }

   }

   @Override
   public final Object getComponent() {
      return this.generatedComponent().getComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // If a wrapper already exists, it must point at the same activity. Attaching to another
      // activity after that throws.
      Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
