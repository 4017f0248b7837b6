/*
 * Base fragment that connects CuiFragment to Hilt injection. On attach it wraps the host context
 * once. It then asks a lazily created FragmentComponentManager for its component and passes this
 * fragment to attach on CuiFragmentCallback, at most once per instance. getContext and the layout
 * inflater hand out wrapped contexts, and ViewModels are created through Hilt's fragment factory.
 */
package com.evsazo.shop.cui;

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

import app.notifications.CuiFragmentCallback;

import app.util.preconditions.Preconditions;

public abstract class Hilt_CuiFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created once by ensureContextWrapper and kept afterwards; onAttach(Activity) also reads it to
    * spot a second attach to a different activity.
    */
   private ContextWrapper contextWrapper;
   /**
    * True when the context-fix flag is reported disabled, which makes getContext keep returning
    * the wrapper after the fragment detaches.
    */
   private boolean hiltContext;
   /**
    * Volatile so the double-checked locking in getComponentManager never hands another thread a
    * half-built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Both onAttach overloads call inject, and the framework's onAttach(Context) can itself call
    * onAttach(Activity), so this flag keeps injection to a single run.
    */
   private boolean injected = false;

   Hilt_CuiFragment() {
   }

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is read together with the wrapper, only on first creation, so later changes to
         // it are not picked up.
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

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((CuiFragmentCallback)this.generatedComponent()).attach((CuiFragment)UnsafeCasts.unsafeCast(this));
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
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // super.onAttach runs first so super.getContext() is non-null when the wrapper is built.
      this.ensureContextWrapper();
      this.inject();
   }
}
