package com.evsazo.shop.pincode.ui.verify;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import auth.PinCodeVerificationInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import yg0.h_2;

/**
 * Base for the PIN verification activity. Injection is driven by the listener added in the
 * constructor.
 */
public abstract class Hilt_PinCodeVerificationActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private volatile yg0.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private h_2 savedStateHandleHolder;

  private boolean injected = false;

  Hilt_PinCodeVerificationActivity() {
    super();
    addInjectListener();
  }

  private void addInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // The listener is registered at construction time, so it exists before any context callback
      // fires.
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // If the application does not implement GeneratedComponentManagerHolder, the holder stays null and onDestroy leaves it
    // alone.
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
        // The recheck under the lock keeps creation to one manager across threads.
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
    // The flag is raised first, so a second listener callback does not inject again.
    if (!injected) {
      injected = true;
      ((PinCodeVerificationInjector) p()).inject(((PinCodeVerificationActivity) UnsafeCasts.a(this)));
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
