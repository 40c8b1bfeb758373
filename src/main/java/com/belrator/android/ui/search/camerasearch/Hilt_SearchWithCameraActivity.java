/*
 * Gives the camera search activity its Dagger Hilt wiring. A CameraSearchContextListener is added
 * in the constructor for when a context is available, Hilt's activity factory wraps the superclass
 * ViewModel factory, and generatedComponent obtains the component from a manager created lazily.
 */
package com.belrator.android.ui.search.camerasearch;

import androidx.lifecycle.ViewModelProvider;

import camera.CameraSearchContextListener;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchWithCameraActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchWithCameraActivity() {
        this.addOnContextAvailableListener(new CameraSearchContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once: the volatile field is tested without the lock, then
        // again while holding componentLock before construction.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
