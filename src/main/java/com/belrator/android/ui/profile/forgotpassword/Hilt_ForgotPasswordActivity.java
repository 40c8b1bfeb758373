package com.belrator.android.ui.profile.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import forgotpassword.ForgotPasswordInjector;

import com.belrator.android.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ForgotPasswordActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: concurrent first calls create a single manager, and the volatile
    // write makes it fully visible to threads that skip the lock.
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

  public Hilt_ForgotPasswordActivity() {
    // The injector runs once a context is available, which is at the start of onCreate.
    addOnContextAvailableListener(new ForgotPasswordInjector(this));
  }

  public boolean injected = false;
}
