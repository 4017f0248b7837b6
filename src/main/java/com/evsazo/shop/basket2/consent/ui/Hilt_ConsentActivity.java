package com.evsazo.shop.basket2.consent.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ActivityComponentManager;
import components.ComponentManagerHandle;

import consent.ConsentVisitor;

import injection.Casts;
import injection.ComponentProvider;

import viewmodels.ViewModelFactories;

/**
 * Base class for ConsentActivity. It builds the injection component lazily, binds the activity
 * once, and holds a handle only while the application is a ComponentProvider.
 */
public abstract class Hilt_ConsentActivity extends AppCompatActivity implements ComponentProvider {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private ComponentManagerHandle componentHolder;

  private boolean injected = false;

  /**
   * The listener is registered in the constructor, so it is in place before any lifecycle callback
   * can run.
   */
  Hilt_ConsentActivity() {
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

  private void injectIfNeeded() {
    // When the application is not a ComponentProvider, componentHolder stays null and onDestroy
    // skips clear.
    if (getApplication() instanceof ComponentProvider) {
      componentHolder = getComponentManager().getHandle();
      if (componentHolder.needsExtras()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager exists, and the
    // second check under the lock keeps two threads from creating two managers.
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
    // The flag keeps inject to one bind, even if the context callback runs more than once.
    if (!injected) {
      injected = true;
      ((ConsentVisitor) getComponent()).bindActivity((ConsentActivity) Casts.cast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (componentHolder != null) {
      componentHolder.clear();
    }
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().getComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }
}
