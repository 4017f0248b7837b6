/*
 * Hooks the language selection fragment into Hilt. When attached it wraps the host context once,
 * then has the component of a lazily built FragmentComponentManager, cast to
 * LanguageSelectionInjector, inject LanguageSelectionFragment. getContext then returns that
 * wrapper, and the inflater and default ViewModel factory are also passed through Hilt helpers.
 */
package com.evsazo.shop.settings.language.ui;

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

import dagger.hilt.internal.Preconditions;

import languageselection2.LanguageSelectionInjector;


/**
 * Package-private construction limits subclasses to this package; inject expects the subclass to
 * be LanguageSelectionFragment.
 */
public abstract class Hilt_LanguageSelectionFragment extends Fragment implements GeneratedComponentManager<Object> {

  /** The component manager created per Fragment. */
  private volatile FragmentComponentManager componentManagerInstance;

  /** Lock used for synchronizing creation of the component manager. */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** The ContextWrapper created per Fragment. */
  private ContextWrapper componentManager;

  /**
   * Unset until injectIfNeeded first runs; getContext consults it only when super.getContext() is
   * null.
   */
  private boolean hasHiltContext;

  Hilt_LanguageSelectionFragment() {}

  private void injectIfNeeded() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the wrapped context; null while detached unless hasHiltContext is set. */
  @Override
  public Context getContext() {
    // Short-circuit: a null host with the flag false returns null before injectIfNeeded, so no
    // wrapper is built around a missing context.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    injectIfNeeded();
    return componentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned so the parent inflater keeps its context. This fragment's views get the FragmentComponentManager.createContextWrapper one.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager componentManager() {
    // Once the first check sees a non-null manager, no lock is taken; under the lock, re-checking
    // keeps a racing thread from replacing it.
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
    // A subclass override changes what componentManager() caches, and so which component inject
    // uses.
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag is set before injecting, which keeps the two onAttach overloads from running the
    // injection twice.
    if (!injected) {
      injected = true;
      ((LanguageSelectionInjector) generatedComponent())
              .inject((LanguageSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  final public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Hilt factory gets super's default factory as its delegate rather than replacing it.
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = componentManager;

    // A retained fragment re-attached to another activity fails here, since its old wrapper leads
    // to the previous activity.
    Preconditions.checkState(
            wrapperActivity == null
                    || FragmentComponentManager.findActivity(wrapperActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach comes before injectIfNeeded so super.getContext() is non-null when the
    // wrapper is built.
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }
}
