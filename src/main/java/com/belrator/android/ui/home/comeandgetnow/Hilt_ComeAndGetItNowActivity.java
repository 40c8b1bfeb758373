package com.belrator.android.ui.home.comeandgetnow;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import comeandgetnow.ComeAndGetItNowInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ComeAndGetItNowActivity extends BaseActivity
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

  public Hilt_ComeAndGetItNowActivity() {
    // Registered in the constructor so the injector runs as soon as a context is available, at the
    // start of onCreate.
    addOnContextAvailableListener(new ComeAndGetItNowInjector(this));
  }

  public boolean injected = false;
}
