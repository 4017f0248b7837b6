/*
 * Base activity that connects DownloaderActivity to Hilt. The constructor registers a listener, so
 * once a context is available inject asks the lazily built ActivityComponentManager for its
 * component. It then calls injectMembers with this activity, once per instance. onCreate takes the
 * saved-state holder from the manager when the application is itself a component manager,
 * onDestroy clears it, and the default ViewModel factory goes through Hilt's activity factory.
 */
package com.evsazo.shop.download;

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

import app.download.DownloaderActivityInjector;


public abstract class Hilt_DownloaderActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   /**
    * Taken from the component manager in onCreate and cleared in onDestroy; stays null when the
    * application is not a component manager.
    */
   private SavedStateHandleHolder retainedComponentHandle;
   private volatile ActivityComponentManager activityComponentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_DownloaderActivity() {
      // Registered in the constructor so inject runs as soon as the activity reports a context as
      // available, without subclasses calling it.
      this.registerInjectCallback();
   }

   private void registerInjectCallback() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_DownloaderActivity.this.inject();
         }
      });
   }

   private void initializeRetainedComponent() {
      // A retained handle is set up only when the application implements GeneratedComponentManager<Object>. Otherwise it
      // stays null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.retainedComponentHandle = this.componentManager().getSavedStateHandleHolder();
         if (this.retainedComponentHandle.isInvalid()) {
            // Only an invalid holder receives this activity's default ViewModel creation extras; a
            // valid one is left as is.
            this.retainedComponentHandle.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the outer check skips the lock once the manager exists.
      if (this.activityComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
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
         // The flag is set first, so a repeated context-available callback injects only once.
         this.injected = true;
         ((DownloaderActivityInjector)this.generatedComponent()).injectMembers((DownloaderActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initializeRetainedComponent();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // This null check covers apps where initializeRetainedComponent skipped the holder.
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
