/*
 * Hooks the search activity into Dagger Hilt. The constructor registers a SearchContextListener to
 * run once a context is available, the default ViewModel factory is wrapped by Hilt's activity
 * factory, and generatedComponent serves the component from one lazily created
 * ActivityComponentManager.
 */
package com.belrator.android.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchActivity() {
        this.addOnContextAvailableListener(new SearchContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller that finds the volatile field null under
        // componentLock creates the manager, and every caller shares it.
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
