/*
 * Gives SelectCalculatorActivity its dependency injection before any of its own code runs. The
 * constructor registers a context-available listener that calls inject(). inject() takes the
 * component from the lazily built ActivityComponentManager and passes the activity to it through
 * SelectCalculatorActivity_GeneratedInjector. After super.onCreate, the activity takes the
 * SavedStateHandleHolder from the same manager and clears it in onDestroy. View models are created
 * through Hilt's activity factory, with the platform default passed in as the delegate.
 */
package com.evsazo.shop.select.calculator;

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




/**
 * Base class for SelectCalculatorActivity. It builds the injection component lazily, binds the activity
 * once, and holds a handle only while the application is a ComponentProvider.
 */
public abstract class Hilt_SelectCalculatorActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Written once under componentLock; volatile, so a thread that reads it as non-null also sees a
   * fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder componentHolder;

  /**
   * Set before the injector call, so any repeated context-available callback does nothing.
   */
  private boolean injected = false;

  Hilt_SelectCalculatorActivity() {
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
   * Acts only when the application is a GeneratedComponentManager; otherwise componentHolder stays
   * null and onDestroy skips clear().
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      componentHolder = getComponentManager().getSavedStateHandleHolder();
      if (componentHolder.isInvalid()) {
        componentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read avoids the lock once the manager exists, and the
    // second check inside stops two racing threads from each creating a manager.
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
      injected = true;
      ((SelectCalculatorActivity_GeneratedInjector) generatedComponent()).injectSelectCalculatorActivity((SelectCalculatorActivity) UnsafeCasts.unsafeCast(this));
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
    // Null when the application was not a GeneratedComponentManager, because injectIfNeeded never
    // assigned it.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
