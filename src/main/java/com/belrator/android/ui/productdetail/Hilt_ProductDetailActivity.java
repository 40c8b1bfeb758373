package com.belrator.android.ui.productdetail;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import productdetail.ProductDetailInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProductDetailActivity extends BaseActivity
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

  public Hilt_ProductDetailActivity() {
    // The injector runs once a context is available, which is at the start of onCreate.
    addOnContextAvailableListener(new ProductDetailInjector(this));
  }

  public boolean injected = false;
}
