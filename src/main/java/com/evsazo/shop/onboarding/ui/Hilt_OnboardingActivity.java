/*
 * Hilt base for the onboarding activity. A context-available listener set up in the constructor
 * injects the subclass once, using a component from an ActivityComponentManager that is created
 * lazily with double-checked locking. After super.onCreate the manager's saved-state holder is
 * stored and, if invalid, given the default ViewModel creation extras, and onDestroy clears it.
 * The default ViewModel factory is wrapped so Hilt can supply ViewModels from the same component.
 */
package com.evsazo.shop.onboarding.ui;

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

import onboardinginjection.OnboardingActivity_GeneratedInjector;

public abstract class Hilt_OnboardingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    Hilt_OnboardingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // ComponentActivity invokes this listener while running onCreate, so injection completes
        // before super.onCreate returns to the subclass.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OnboardingActivity.this.inject();
            }
        });
    }

    /**
     * Volatile so the lock-free first check in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private SavedStateHandleHolder lifecycleComponent;
    private boolean injected;

    private void initComponentManager() {
        Application application = this.getApplication();
        // A non-Hilt Application leaves lifecycleComponent null, which onDestroy tolerates.
        if(application instanceof GeneratedComponentManager) {
            this.lifecycleComponent = this.getComponentManager().getSavedStateHandleHolder();
            if(this.lifecycleComponent.isInvalid()) {
                this.lifecycleComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    // Second check inside the lock keeps creation to one manager when first calls
                    // race.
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
        if(!this.injected) {
            // Flag flips before the injector call, so any later call returns immediately and
            // injection is never repeated.
            this.injected = true;
            ((OnboardingActivity_GeneratedInjector) this.generatedComponent()).injectOnboardingActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so the holder is fetched once injection has already happened.
        this.initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(this.lifecycleComponent != null) {
            this.lifecycleComponent.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which serves as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
