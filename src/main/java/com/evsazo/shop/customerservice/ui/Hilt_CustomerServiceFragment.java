package com.evsazo.shop.customerservice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextChecks;

import customerservice.CustomerServiceFragmentInjector;

import managers.ComponentManager;

import preconditions.Identity;
import app.util.preconditions.Preconditions;
import app.util.preconditions.Provider;

import viewmodels.HiltViewModelFactory;

public abstract class Hilt_CustomerServiceFragment extends Fragment implements Provider {
   private ContextWrapper contextWrapper;
   private boolean hiltContext;
   private volatile ComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_CustomerServiceFragment() {
   }

   private void ensureContextWrapper() {
      // Wrapper and ContextChecks flag are set together on the first call only. Later calls keep
      // both unchanged even after detaching.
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
      // Returns a clone bound to the wrapped context, so anything this fragment inflates sees the
      // component-aware context.
      return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
   }

   public final ComponentManager generatedComponent() {
      // Double-checked locking. The volatile field guarantees other threads see the completed
      // manager, and the lock prevents creating two.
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
      // Both onAttach overloads end here, and one attach can pass through both. The flag keeps
      // injection to a single call per instance.
      if (!this.injected) {
         this.injected = true;
         ((CustomerServiceFragmentInjector)this.getComponent()).inject((CustomerServiceFragment)Identity.identity(this));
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
      // An existing wrapper must come from the same activity. Attaching this instance to a
      // different activity fails the check.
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
