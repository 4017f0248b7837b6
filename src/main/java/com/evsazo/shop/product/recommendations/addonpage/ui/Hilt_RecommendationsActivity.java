/*
 * Connects RecommendationsActivity to Hilt injection. The constructor adds a context-available
 * listener whose inject() call casts the lazily built ActivityComponentManager's component to
 * RecommendationsActivityInjector and injects this instance as RecommendationsActivity. onCreate
 * attaches the manager's SavedStateHandleHolder to the default creation extras, and onDestroy
 * clears it. ViewModel lookups use Hilt's activity factory layered over the superclass factory.
 * The class implements GeneratedComponentManager without a type argument.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import app.recommendations.RecommendationsActivityInjector;


public abstract class Hilt_RecommendationsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Volatile so the lock-free first check in getComponentManager never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Makes repeat inject() calls return without injecting again.
   */
  private boolean injected = false;

  Hilt_RecommendationsActivity() {
    super();
    // Registering here ensures the listener exists before the context-available callback is
    // dispatched.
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
    // The holder is set only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays null and
    // onDestroy skips it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Checked again inside the lock so concurrent first callers end up sharing one manager.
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
      // Raised before the component call, so a nested inject() during injection does nothing.
      injected = true;
      ((RecommendationsActivityInjector) generatedComponent()).inject(((RecommendationsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
