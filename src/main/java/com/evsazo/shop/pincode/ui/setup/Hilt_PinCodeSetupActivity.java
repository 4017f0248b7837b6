/*
 * Connects PinCodeSetupActivity to Hilt injection. The constructor registers a context-available
 * listener that calls inject(). inject() takes the component from the lazily built
 * ActivityComponentManager, casts it to PinCodeSetupInjector and injects this instance as
 * PinCodeSetupActivity. onCreate then links the manager's SavedStateHandleHolder to the default
 * ViewModel creation extras, and onDestroy clears that holder. ViewModel lookups go through Hilt's
 * activity factory, with the superclass factory passed in as its delegate.
 */
package com.evsazo.shop.pincode.ui.setup;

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

import app.pinentry.PinCodeSetupInjector;


public abstract class Hilt_PinCodeSetupActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked locking in getComponentManager gives other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes every inject() call after the first one do nothing.
   */
  private boolean injected = false;

  Hilt_PinCodeSetupActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity's context
    // becomes available.
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // The holder is only set when the application implements GeneratedComponentManager<Object>. Otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so that two threads passing the first check together still
        // build only one manager.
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
      // Set before the inject call, so a nested inject() during injection returns at once.
      injected = true;
      ((PinCodeSetupInjector) generatedComponent()).inject(((PinCodeSetupActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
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
