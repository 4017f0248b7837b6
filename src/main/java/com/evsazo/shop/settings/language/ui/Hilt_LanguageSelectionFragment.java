package com.evsazo.shop.settings.language.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import languageselection2.LanguageSelectionInjector;

import ug0.a_2;

import yg0.g_2;

/**
 * Base for LanguageSelectionFragment. inject() casts this to it, so only that subclass fits.
 */
public abstract class Hilt_LanguageSelectionFragment extends Fragment implements GeneratedComponentManagerHolder {

  /** The component manager created per Fragment. */
  private volatile g_2 componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  /**
   * Package-private, so only classes in this package can extend this.
   */
  Hilt_LanguageSelectionFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = g_2.b(super.getContext(), this);
      hasHiltContext = a_2.a(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // The wrapper may be created here on first use, not only from onAttach.
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so the parent inflater keeps its context. This fragment's views get the g_2.c one.
    return inflater.cloneInContext(
            g_2.c(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final g_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          // Double-checked: a volatile read, then a recheck under the lock, giving one instance
          // per fragment.
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager; subclasses may override this. */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  protected void inject() {
    // Guards both onAttach paths. It is set before the call, so an inject that throws is not
    // retried.
    if (!injected) {
      injected = true;
      ((LanguageSelectionInjector) p())
              .inject((LanguageSelectionFragment) UnsafeCasts.a(this));
    }
  }

  @Override
  final public Object p() {
    return componentManager().p();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return xg0.a_2.b(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = componentManager;

    Preconditions.d(
            wrapperActivity == null
                    || g_2.d(wrapperActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // With an activity host, super.onAttach(context) has already run onAttach(Activity), so these
    // calls then change nothing.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
}
