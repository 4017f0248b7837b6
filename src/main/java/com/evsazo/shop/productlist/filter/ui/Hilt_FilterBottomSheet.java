/*
 * Base that a bottom sheet dialog extends to receive Dagger Hilt injection. On attach, either
 * onAttach overload builds one context wrapper from the host context and then injects the sheet
 * through a component from a manager that getComponentManager builds lazily under a lock.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment factory.
 */
package com.evsazo.shop.productlist.filter.ui;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.util.preconditions.Preconditions;

public abstract class Hilt_FilterBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper contextWrapper;
   /**
    * Stays false until the wrapper is built; after that it is true only when the context fix flag
    * is disabled, which lets getContext keep returning the wrapper once super.getContext() is
    * null.
    */
   private boolean hiltContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_FilterBottomSheet() {
   }

   /**
    * Builds the wrapper at most once, and later attaches keep that first one, which is why
    * onAttach(Activity) checks it against the new activity.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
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
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    * and the second null test under the lock stops two threads from each creating one.
    */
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

   /**
    * The flag makes the second and later calls no-ops, so when both onAttach overloads run the
    * sheet is still bound once; the cast assumes this object is a FilterBottomSheet.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((FilterBottomSheet_GeneratedInjector)this.generatedComponent()).injectFilterBottomSheet((FilterBottomSheet)UnsafeCasts.unsafeCast(this));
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
      // Reads the wrapper before ensureContextWrapper: on the first attach it is null and the
      // check passes, while a reattach to another activity fails here.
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
