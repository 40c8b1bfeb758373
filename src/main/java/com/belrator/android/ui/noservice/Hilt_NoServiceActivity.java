package com.belrator.android.ui.noservice;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import noservice.NoServiceInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NoServiceActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The volatile field and the second null check under the lock let racing first calls create
    // only one manager and publish it fully.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public Hilt_NoServiceActivity() {
    // The injector runs once a context is available, at the start of onCreate.
    addOnContextAvailableListener(new NoServiceInjector(this));
  }

  public boolean injected = false;
}
