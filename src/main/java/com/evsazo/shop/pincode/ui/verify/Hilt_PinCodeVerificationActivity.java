/*
 * Connects PinCodeVerificationActivity to Hilt injection. A listener added in the constructor
 * calls inject() once the context is available. inject() casts the component of the lazily built
 * ActivityComponentManager to PinCodeVerificationInjector and injects this instance as
 * PinCodeVerificationActivity. After super.onCreate, the manager's SavedStateHandleHolder receives
 * the default creation extras, and onDestroy clears the holder after the superclass has run.
 * ViewModel factories come from Hilt's activity factory, which wraps the superclass factory.
 */
package com.evsazo.shop.pincode.ui.verify;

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

import auth.PinCodeVerificationInjector;


public abstract class Hilt_PinCodeVerificationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the unlocked read in getComponentManager sees a completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so the component injects this activity only once.
   */
  private boolean injected = false;

  Hilt_PinCodeVerificationActivity() {
    super();
    // Adding the listener here means it is registered before the context is available and cannot
    // miss that callback.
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
    // If the application does not implement GeneratedComponentManager, the holder stays null and onDestroy leaves it
    // alone.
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
        // The second null check stops two threads that both saw null from creating two managers.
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
      // The flag is raised before injecting, so a reentrant inject() call is a no-op.
      injected = true;
      ((PinCodeVerificationInjector) generatedComponent()).inject(((PinCodeVerificationActivity) UnsafeCasts.unsafeCast(this)));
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
