package com.evsazo.shop.download;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.download.DownloaderActivityInjector;

import managers.ActivityComponentManager;
import managers.ComponentManagerHandle;

import preconditions.Identity;
import app.util.preconditions.Provider;

import viewmodels.HiltViewModelFactory;

public abstract class Hilt_DownloaderActivity extends AppCompatActivity implements Provider {
   private ComponentManagerHandle retainedComponentHandle;
   private volatile ActivityComponentManager activityComponentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   Hilt_DownloaderActivity() {
      // Registering in the constructor makes injection run as soon as a context is available,
      // before injected members are needed.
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
      // A retained handle is set up only when the application implements Provider. Otherwise it
      // stays null.
      if (this.getApplication() instanceof Provider) {
         this.retainedComponentHandle = this.componentManager().getHandle();
         // Extras are passed only when the handle asks for them.
         if (this.retainedComponentHandle.needsExtras()) {
            this.retainedComponentHandle.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking. Volatile ensures other threads see a fully constructed manager,
      // and only one is ever created.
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
      // The flag stops a repeated context callback from injecting twice.
      if (!this.injected) {
         this.injected = true;
         ((DownloaderActivityInjector)this.getComponent()).injectMembers((DownloaderActivity)Identity.identity(this));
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
      // Null when the application is not a Provider, so there is nothing to clear.
      if (this.retainedComponentHandle != null) {
         this.retainedComponentHandle.clear();
      }

   }

   @Override
   public final Object getComponent() {
      return this.componentManager().getComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactory.forActivity(this, super.getDefaultViewModelProviderFactory());
   }
}
