/*
 * Provides Dagger Hilt wiring for the web activity. The constructor adds a GamerWebContextListener
 * for when a context is available, Hilt's activity factory wraps the superclass ViewModel factory,
 * and generatedComponent returns the component from one lazily built ActivityComponentManager.
 */
package com.belrator.android.ui.web;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import web.GamerWebContextListener;

public abstract class Hilt_GamerWebActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_GamerWebActivity() {
        this.addOnContextAvailableListener(new GamerWebContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Tested once without and once with componentLock held, so concurrent first calls build
        // only one manager and share it.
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
