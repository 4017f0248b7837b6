/*
 * Base activity that connects GameActivity to Hilt. A context-available listener added in the
 * constructor calls inject. inject takes the component from a lazily created
 * ActivityComponentManager and passes this activity to injectGameActivity a single time. onCreate
 * fetches the saved-state holder from that manager when the application is a component manager,
 * onDestroy clears it, and ViewModels use Hilt's activity factory.
 */
package com.evsazo.shop.game.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import game.GameActivityInjector;


public abstract class Hilt_GameActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   /**
    * The holder from the component manager; it is set in onCreate only when the application
    * implements GeneratedComponentManager, and is null otherwise.
    */
   private SavedStateHandleHolder retainedComponentHandle;
   private volatile ActivityComponentManager activityComponentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_GameActivity() {
      // Hooking inject to the context-available event means injection needs no explicit call from
      // GameActivity.
      this.registerInjectCallback();
   }

   private void registerInjectCallback() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_GameActivity.this.inject();
         }
      });
   }

   private void initializeRetainedComponent() {
      // When the application is not a component manager, no holder is kept and onDestroy has
      // nothing to clear.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.retainedComponentHandle = this.componentManager().getSavedStateHandleHolder();
         if (this.retainedComponentHandle.isInvalid()) {
            this.retainedComponentHandle.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   public final ActivityComponentManager componentManager() {
      if (this.activityComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // Re-checked inside the lock so two racing threads cannot each create a manager.
            if (this.activityComponentManager == null) {
               this.activityComponentManager = this.createComponentManager();
            }
         }
      }

      return this.activityComponentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before calling injectGameActivity, so injection happens once even if
         // inject is reached again.
         this.injected = true;
         ((GameActivityInjector)this.generatedComponent()).injectGameActivity((GameActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initializeRetainedComponent();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (this.retainedComponentHandle != null) {
         this.retainedComponentHandle.clear();
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's activity factory receives the superclass default factory as its delegate.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
