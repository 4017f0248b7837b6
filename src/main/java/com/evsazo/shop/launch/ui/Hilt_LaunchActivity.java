/*
 * Base for the launch screen's activity: it injects the subclass through Hilt once, as soon as the
 * activity's context exists, and holds the per-activity component for the rest of the lifecycle.
 * The constructor registers a context listener that calls inject. That call builds the
 * ActivityComponentManager lazily, asks it for the component and casts that to the injector
 * interface. After super.onCreate, the manager's saved-state holder is fetched and primed with
 * ViewModel creation extras, and onDestroy clears it. The default ViewModel factory is wrapped so
 * Hilt-provided ViewModels resolve through the same component.
 */
package com.evsazo.shop.launch.ui;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import launchinjection.LaunchActivity_GeneratedInjector;

public abstract class Hilt_LaunchActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    Hilt_LaunchActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registration has to happen in the constructor because ComponentActivity fires
        // context-available callbacks from inside onCreate, so fields are injected before
        // super.onCreate returns.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_LaunchActivity.this.inject();
            }
        });
    }

    /**
     * Volatile so the double-checked locking below hands other threads a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private SavedStateHandleHolder lifecycleComponent;
    private boolean injected;

    private void initComponentManager() {
        Application application = this.getApplication();
        // With an Application that is not a Hilt component manager, the holder stays null and
        // onDestroy skips clearing it.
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
                // Second null check under the lock: two threads that both saw null still create
                // only one manager.
                if(this.componentManager == null) {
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
        // The flag is set before the injector runs, so a repeated callback or re-entrant call does
        // nothing and injection happens at most once per instance.
        if(!this.injected) {
            this.injected = true;
            ((LaunchActivity_GeneratedInjector) this.generatedComponent()).injectLaunchActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has already happened through the
        // context listener.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
