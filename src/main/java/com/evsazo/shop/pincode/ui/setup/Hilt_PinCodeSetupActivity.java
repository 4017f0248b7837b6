package com.evsazo.shop.pincode.ui.setup;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.pinentry.PinCodeSetupInjector;

import yg0.h_2;

/**
 * Base for the PIN setup activity. Injection runs from the listener registered in the constructor.
 */
public abstract class Hilt_PinCodeSetupActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private volatile yg0.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private h_2 savedStateHandleHolder;

  private boolean injected = false;

  Hilt_PinCodeSetupActivity() {
    super();
    // The listener is registered during construction, before any lifecycle callback can reach it.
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
    // The holder is only set when the application implements GeneratedComponentManagerHolder. Otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final yg0.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected yg0.a_2 createComponentManager() {
    return new yg0.a_2(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so repeated listener callbacks inject only once.
      injected = true;
      ((PinCodeSetupInjector) p()).inject(((PinCodeSetupActivity) UnsafeCasts.a(this)));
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
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final Object p() {
    return getComponentManager().p();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xg0.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
