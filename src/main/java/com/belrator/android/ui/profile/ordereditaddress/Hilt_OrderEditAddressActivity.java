package com.belrator.android.ui.profile.ordereditaddress;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import ordereditaddress.OrderEditAddressInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrderEditAddressActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field plus the recheck under the lock mean concurrent
    // first calls build one manager and all threads see it fully built.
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

  public Hilt_OrderEditAddressActivity() {
    // Registered in the constructor so the injector runs as soon as a context is available, at the
    // start of onCreate.
    addOnContextAvailableListener(new OrderEditAddressInjector(this));
  }

  public boolean injected = false;
}
