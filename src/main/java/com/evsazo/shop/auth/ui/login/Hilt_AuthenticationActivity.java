/*
 * Base activity that lets Hilt inject an authentication activity. A listener registered in the
 * constructor injects through AuthenticationComponent once the context is available. The
 * ActivityComponentManager is created lazily under double-checked locking. After super.onCreate, a
 * SavedStateHandleHolder is fetched and, if it is invalid, given the default view-model creation
 * extras; onDestroy clears it. View models come from Hilt's activity factory layered over the
 * default one.
 */
package com.evsazo.shop.auth.ui.login;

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

import auth.AuthenticationComponent;


public abstract class Hilt_AuthenticationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile because getActivityComponentManager reads it outside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_AuthenticationActivity() {
        // Registered in the constructor so the listener is already in place when the context
        // becomes available, and injection runs at that moment.
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initSavedStateHandle() {
        // Skipped when the Application does not implement GeneratedComponentManager; the holder
        // then stays null, so onDestroy clears nothing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: if two threads both see null, only the first to take the
            // lock creates the manager, and the second reuses it.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createActivityComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting so that another context-available event does not inject twice;
            // the cast assumes this object is an AuthenticationActivity.
            injected = true;
            ((AuthenticationComponent) generatedComponent()).injectAuthenticationActivity((AuthenticationActivity) UnsafeCasts.unsafeCast(this));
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
