package com.belrator.android.ui.intro;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.base.BaseActivity;

import introlocalization.IntroLocalizationInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IntroLocalizationActivity extends BaseActivity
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

  public Hilt_IntroLocalizationActivity() {
    // The injector runs once a context is available, at the start of onCreate.
    addOnContextAvailableListener(new IntroLocalizationInjector(this));
  }

  public boolean injected = false;
}
