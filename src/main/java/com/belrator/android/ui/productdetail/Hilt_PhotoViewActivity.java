package com.belrator.android.ui.productdetail;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import productdetail.PhotoViewInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PhotoViewActivity extends BaseActivity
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

  public Hilt_PhotoViewActivity() {
    // The injector runs once a context is available, which is at the start of onCreate.
    addOnContextAvailableListener(new PhotoViewInjector(this));
  }

  public boolean injected = false;
}
