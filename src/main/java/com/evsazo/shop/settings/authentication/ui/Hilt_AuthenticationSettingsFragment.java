/*
 * Wires Hilt into the authentication settings fragment. Attach-time code wraps the host context in
 * a ContextWrapper, then lets the lazily created FragmentComponentManager's component, cast to
 * AuthenticationSettingsComponent, inject AuthenticationSettingsFragment. From then on getContext,
 * the layout inflater and the default ViewModel factory all go through that Hilt wiring instead of
 * the plain host.
 */
package com.evsazo.shop.settings.authentication.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.auth.state.AuthenticationSettingsComponent;

import dagger.hilt.internal.Preconditions;


public abstract class Hilt_AuthenticationSettingsFragment extends Fragment implements GeneratedComponentManager<Object> {

  /** The component manager created per Fragment. */
  private volatile FragmentComponentManager componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so fields are filled once, however many onAttach calls reach it.
   */
  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  private boolean hasHiltContext;

  Hilt_AuthenticationSettingsFragment() {}

  /**
   * Captures super.getContext() once; both the wrapper and hasHiltContext are fixed by the first
   * call.
   */
  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // cloneInContext gives a copy bound to a freshly made wrapper, leaving the inflater from super
    // untouched; this wrapper is separate from the cached componentManager field.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager componentManager() {
    // The volatile field lets the unlocked first check see a fully created manager; the second
    // check inside the lock keeps creation to one.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager; subclasses may override this. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticationSettingsComponent) generatedComponent())
              .inject((AuthenticationSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  final public Object generatedComponent() {
    // Final, so every caller, inject included, reaches the component only through
    // componentManager().
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = componentManager;

    // Passes while no wrapper exists; after that, a re-attach to a different activity throws with
    // the message below.
    Preconditions.checkState(
            wrapperActivity == null
                    || FragmentComponentManager.findActivity(wrapperActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must come first so the host context exists before the wrapper and the
    // component are built.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
}
