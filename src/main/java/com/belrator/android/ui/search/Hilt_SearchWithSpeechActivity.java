/*
 * Ties the speech search activity into Dagger Hilt. A SearchWithSpeechContextListener is
 * registered in the constructor to run once a context exists, the superclass ViewModel factory is
 * wrapped with Hilt's activity factory, and generatedComponent delegates to a single
 * ActivityComponentManager.
 */
package com.belrator.android.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_SearchWithSpeechActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchWithSpeechActivity() {
        this.addOnContextAvailableListener(new SearchWithSpeechContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside componentLock, so concurrent first calls still create only one
        // manager; volatile makes it visible to later readers.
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
