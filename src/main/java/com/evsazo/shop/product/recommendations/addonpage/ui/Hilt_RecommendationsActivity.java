package com.evsazo.shop.product.recommendations.addonpage.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.recommendations.RecommendationsActivityInjector;

import yg0.h_2;

/**
 * Base for the recommendations activity. Injection runs from the listener registered during
 * construction.
 */
public abstract class Hilt_RecommendationsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  private volatile yg0.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private h_2 savedStateHandleHolder;

  private boolean injected = false;

  Hilt_RecommendationsActivity() {
    super();
    // The listener is added in the constructor, so it is in place before any context callback.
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
    // The holder is set only when the application implements dagger.hilt.internal.GeneratedComponentManagerHolder. Otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final yg0.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads from each creating a manager.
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
    // The flag is set before the call, so repeated listener callbacks inject once.
    if (!injected) {
      injected = true;
      ((RecommendationsActivityInjector) p()).inject(((RecommendationsActivity) dagger.hilt.internal.UnsafeCasts.a(this)));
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
