/*
 * Hilt base for the main activity. The constructor hooks a context-available listener that injects
 * the subclass once, through the component that getComponentManager creates lazily under a lock.
 * onCreate then takes the saved-state holder from that manager and gives it ViewModel creation
 * extras when it reports itself invalid. onDestroy clears the holder.
 * getDefaultViewModelProviderFactory wraps the superclass factory so ViewModels can come from the
 * Hilt graph.
 */
package com.evsazo.shop.main.ui;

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

import maininjection.MainActivity_GeneratedInjector;

// Hilt auto generated class
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    Hilt_MainActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // ComponentActivity dispatches this listener during onCreate, before control returns to
        // subclass code, so injected fields are ready there.
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    /**
     * Null until first requested; volatile pairs with the locked re-check so a half-built manager
     * is never seen.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock;
    private SavedStateHandleHolder lifecycleComponent;
    private boolean injected;

    private void initComponentManager() {
        // Only a Hilt-managed Application yields a holder; otherwise lifecycleComponent stays null
        // for the whole lifecycle.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.lifecycleComponent = this.getComponentManager().getSavedStateHandleHolder();
            if (this.lifecycleComponent.isInvalid()) {
                this.lifecycleComponent.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Protected factory hook; getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

    protected void inject() {
        if(!this.injected) {
            // Marking first means a second listener dispatch skips the cast and injector call
            // entirely.
            this.injected = true;
            ((MainActivity_GeneratedInjector)(this.generatedComponent())).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the holder is read after injection has run.
        this.initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an Application that is not a Hilt component manager.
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
        // The superclass factory is passed as the fallback for ViewModels Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
