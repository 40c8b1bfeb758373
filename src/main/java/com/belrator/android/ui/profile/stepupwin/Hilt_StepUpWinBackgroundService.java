package com.belrator.android.ui.profile.stepupwin;

import android.app.Service;

import dagger.hilt.android.internal.managers.g_2;

import stepupwin.StepUpWinServiceEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StepUpWinBackgroundService extends Service
    implements GeneratedComponentManager<Object> {
  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Checked twice, the second time under the lock, so concurrent first calls build only one
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new g_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag is set before injecting, so later onCreate calls skip injection. The cast throws
    // unless this object is a StepUpWinBackgroundService.
    if (!injected) {
      injected = true;
      ((StepUpWinServiceEntryPoint) generatedComponent()).injectStepUpWinBackgroundService(((StepUpWinBackgroundService) this));
    }
    // Injection runs before super.onCreate, so a subclass that calls super first has its fields
    // ready.
    super.onCreate();
  }

  public boolean injected = false;
}
