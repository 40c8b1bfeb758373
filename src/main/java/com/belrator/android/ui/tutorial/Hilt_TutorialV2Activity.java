/*
 * Wires the tutorial activity into Dagger Hilt. Its constructor adds a TutorialContextListener to
 * run when a context becomes available, the superclass ViewModel factory is wrapped by Hilt's
 * activity factory, and generatedComponent hands out the component of a single
 * ActivityComponentManager.
 */
package com.belrator.android.ui.tutorial;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import tutorial.TutorialContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TutorialV2Activity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TutorialV2Activity() {
        this.addOnContextAvailableListener(new TutorialContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazy creation by double-checked locking on componentLock; the volatile field lets
        // threads that skip the lock see the finished manager.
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
