/*
 * Connects the barcode search activity to Dagger Hilt. The constructor adds a
 * BarcodeSearchContextListener for when a context becomes available,
 * getDefaultViewModelProviderFactory wraps the superclass factory in Hilt's activity factory, and
 * generatedComponent returns the component of one ActivityComponentManager created on first use.
 */
package com.belrator.android.ui.search.barcodesearch;

import androidx.lifecycle.ViewModelProvider;

import barcode.BarcodeSearchContextListener;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SearchWithBarcodeActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SearchWithBarcodeActivity() {
        this.addOnContextAvailableListener(new BarcodeSearchContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists; the second check under
        // componentLock stops two threads from each creating one.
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
