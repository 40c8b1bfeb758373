package com.appdynamics.eumagent.runtime;

import android.view.View;

/**
 * Stand-in for AppDynamics' instrumentation callbacks under their own name (the agent is not served;
 * c_2 is the same hook under the shrinker's name): the click listener setter sets the listener.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
