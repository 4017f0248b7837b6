package com.evsazo.shop.cui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.ContextChecks;

import managers.ComponentManager;

import app.notifications.CuiFragmentCallback;

import preconditions.Identity;
import app.util.preconditions.Preconditions;
import app.util.preconditions.Provider;

import viewmodels.HiltViewModelFactory;

public abstract class Hilt_CuiFragment extends Fragment implements Provider {
   private ContextWrapper contextWrapper;
   private boolean hiltContext;
   private volatile ComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_CuiFragment() {
   }

   /**
    * Builds the wrapper on first use only. The ContextChecks flag is read at the same moment and
    * kept for later getContext calls.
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
      // The cloned inflater carries the wrapped context, so views inflated for this fragment get
      // the component-aware context.
      return inflater.cloneInContext(ComponentManager.wrapInflaterContext(inflater, this));
   }

   public final ComponentManager generatedComponent() {
      // Double-checked locking. The volatile field lets other threads see a fully built manager,
      // and the lock stops two threads from each creating one.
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
      // Both onAttach overloads call this, and the Context overload may also reach the Activity
      // one. The flag limits injection to one run per instance.
      if (!this.injected) {
         this.injected = true;
         ((CuiFragmentCallback)this.getComponent()).attach((CuiFragment)Identity.identity(this));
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
      // A wrapper from an earlier attach must resolve to the same activity. Reattaching to a
      // different activity fails here.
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
