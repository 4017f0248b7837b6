package com.evsazo.shop.auth.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import preconditions.ComponentProvider;
import preconditions.Identity;

import auth.AuthenticationComponent;

import components.ActivityComponentManager;
import components.ComponentManagerHandle;

import viewmodel.ViewModelFactories;

public abstract class Hilt_AuthenticationActivity extends AppCompatActivity implements ComponentProvider {

    /**
     * Volatile so the double-checked locking in getActivityComponentManager publishes a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null unless the application is a ComponentProvider; onDestroy checks for that.
     */
    private ComponentManagerHandle savedStateHandleHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_AuthenticationActivity() {
        // Registered in the constructor, so injection runs as soon as a context becomes available.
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
        // Saved-state setup is skipped when the application provides no component.
        if (getApplication() instanceof ComponentProvider) {
            savedStateHandleHolder = getActivityComponentManager().getHandle();
            // Extras are set only while the handle is still pending, so they are never
            // overwritten.
            if (savedStateHandleHolder.isPending()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object getComponent() {
        return getActivityComponentManager().getComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (componentManager == null) {
            // Second null check under the lock, so concurrent callers create only one manager.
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
            // Set before injecting, so a repeated context callback cannot inject twice.
            injected = true;
            ((AuthenticationComponent) getComponent()).injectAuthenticationActivity((AuthenticationActivity) Identity.identity(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate(), once the base activity is set up.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when setup was skipped, so clear() is called only on a handle that exists.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
