package com.evsazo.shop.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextChecks;

import app.home2.HomeFragmentBinder;

import managers.ComponentManager;

import preconditions.Identity;
import app.util.preconditions.Preconditions;
import app.util.preconditions.Provider;

import viewmodels.HiltViewModelFactory;

public abstract class Hilt_HomeFragment extends Fragment implements Provider {
   private ContextWrapper contextWrapper;
   private boolean hiltContext;
   private volatile ComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_HomeFragment() {
   }

   /**
    * Sets the wrapper and the ContextChecks flag together, once. Later calls leave both as first
    * captured.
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
      // The clone is bound to the wrapped context, so views inflated for this fragment receive the
      // component-aware context.
      return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
   }

   public final ComponentManager generatedComponent() {
      // Double-checked locking. Volatile makes the manager visible in full to other threads, and
      // the lock prevents a second instance.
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
      // Both onAttach overloads call this, and a single attach may go through both. The flag keeps
      // binding to one call per instance.
      if (!this.injected) {
         this.injected = true;
         ((HomeFragmentBinder)this.getComponent()).bindFragment((HomeFragment)Identity.identity(this));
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
      // A wrapper left from a previous attach must belong to the same activity. Reattaching to a
      // different one throws here.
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
