/*
 * Hilt base for the push-settings activity. It forwards a content layout id to AppCompatActivity
 * and injects the subclass once, when a context-available listener registered in the constructor
 * fires. The component comes from a lazily created ActivityComponentManager, guarded by
 * double-checked locking. In onCreate the manager's saved-state holder is stored and, if invalid,
 * given ViewModel creation extras, and onDestroy clears it. ViewModels come from a factory that
 * wraps the default one with Hilt's.
 */
package com.evsazo.shop.notification.settings;

import android.app.Application;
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

import pushsettingsinjection.PushSettingsActivity_GeneratedInjector;

public abstract class Hilt_PushSettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    Hilt_PushSettingsActivity(int contentLayoutId) {
        // The layout id goes to the androidx base, which sets it as the content view during
        // onCreate; the subclass does not call setContentView for it.
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
        // Hooked here, before onCreate, because ComponentActivity dispatches context-available
        // callbacks from within onCreate.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PushSettingsActivity.this.inject();
            }
        });
    }

    /**
     * Volatile pairs with the synchronized re-check in getComponentManager for safe lazy
     * publication.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private SavedStateHandleHolder lifecycleComponent;
    private boolean injected;

    private void initComponentManager() {
        Application application = this.getApplication();

        // Only a Hilt-managed Application gets a holder; otherwise lifecycleComponent stays null.
        if (application instanceof GeneratedComponentManager) {
            this.lifecycleComponent = this.getComponentManager().getSavedStateHandleHolder();
            if (this.lifecycleComponent.isInvalid()) {
                this.lifecycleComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two racing first calls still produce a single
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the injector call, so later listener dispatches or direct calls leave
            // existing fields untouched.
            this.injected = true;
            ((PushSettingsActivity_GeneratedInjector) this.generatedComponent()).injectPushSettingsActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.lifecycleComponent != null) {
            // Skipped when no holder was obtained in onCreate.
            this.lifecycleComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
