/*
 * Base activity that injects SustainabilityInfoActivity through Hilt. A context-available listener
 * registered in the constructor triggers inject(). inject() reaches the activity component through
 * getComponentManager() and hands this activity to SustainabilityInfoInjector. After
 * super.onCreate it binds the component manager's saved-state holder and clears it again in
 * onDestroy. Default view model creation is routed through Hilt's activity factory.
 */
package com.evsazo.shop.product.sustainabilityinfo.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;


/**
 * This base extends ComponentActivity rather than AppCompatActivity. inject() casts this to
 * SustainabilityInfoActivity, so only that subclass can use it.
 */
public abstract class Hilt_SustainabilityInfoActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    Hilt_SustainabilityInfoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Must be registered before onCreate, because ComponentActivity dispatches context
        // availability there, ahead of the subclass's own onCreate body.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SustainabilityInfoActivity.this.inject();
            }
        });
    }

    /**
     * Built lazily on first use. volatile makes the double-checked creation publish a complete
     * object, and componentLock ensures a single manager per activity.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private SavedStateHandleHolder lifecycleComponent;
    private boolean injected;

    private void initComponentManager() {
        // Only an application that is a component manager provides the holder; with any other
        // application the holder stays null.
        if(this.getApplication() instanceof GeneratedComponentManager) {
            this.lifecycleComponent = this.getComponentManager().getSavedStateHandleHolder();
            if(this.lifecycleComponent.isInvalid()) {
                this.lifecycleComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(componentLock) {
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
        // Later calls return at once, so the injector runs at most once per instance.
        if(!this.injected) {
            this.injected = true;
            ((app.product.sustainability.SustainabilityInfoInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initComponentManager skipped the holder, so there is nothing to clear.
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
        // Hilt's factory creates its own view models and falls back to ComponentActivity's factory
        // for all others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
