/*
 * Base activity that binds a VideoPlayerActivity into its injection component. A context listener
 * registered in the constructor calls inject(), which casts generatedComponent() to
 * VideoPlayerVisitor and binds once. The component manager is created lazily with double-checked
 * locking. onCreate takes a SavedStateHandleHolder when the application supports components, and
 * onDestroy clears that holder.
 */
package com.evsazo.shop.compose.ui;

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


import video.VideoPlayerVisitor;

public abstract class Hilt_VideoPlayerActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile, so readers that skip the lock in getComponentManager never see a partly assigned
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Flipped by the first inject() call and never reset.
   */
  private boolean injected = false;

  Hilt_VideoPlayerActivity() {
    registerInjectionCallback();
  }

  private void registerInjectionCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Leaves componentHolder null when the application does not implement GeneratedComponentManager.
   * An invalid holder gets the default ViewModel creation extras.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The first null check avoids locking after creation. The check inside the lock prevents two
   * managers from being created.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked before the bind call, so re-entry returns early.
      injected = true;
      ((VideoPlayerVisitor) generatedComponent()).bindActivity((VideoPlayerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // super.onCreate has already fired the context listener, so injection precedes this holder
    // setup.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectIfNeeded took no holder, so there is nothing to clear.
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate for the ViewModel factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
