package com.evsazo.shop.settings.authentication.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.auth.state.AuthenticationSettingsComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ug0.a_2;

import yg0.g_2;

/**
 * Base for AuthenticationSettingsFragment. inject() casts this to that type, so no other subclass
 * can use it.
 */
public abstract class Hilt_AuthenticationSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {

  /** The component manager created per Fragment. */
  private volatile g_2 componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  /**
   * Package-private, so subclasses must sit in this package.
   */
  Hilt_AuthenticationSettingsFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = g_2.b(super.getContext(), this);
      // Read once, on the first call. Later context changes do not update it.
      hasHiltContext = a_2.a(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
            g_2.c(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final g_2 componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock keeps concurrent callers from building two
        // managers.
        if (componentManagerInstance == null) {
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
    if (!injected) {
      // Marked first, so injection happens at most once per instance, even if it throws.
      injected = true;
      ((AuthenticationSettingsComponent) p())
              .inject((AuthenticationSettingsFragment) UnsafeCasts.a(this));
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

    // Runs before injectIfNeeded, while componentManager may still be null. A first attach always
    // passes.
    Preconditions.d(
            wrapperActivity == null
                    || g_2.d(wrapperActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // With an activity host, super.onAttach(context) has already reached onAttach(Activity), so
    // the calls below then do nothing.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
}
