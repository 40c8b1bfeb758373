/*
 * Assigns SplashActivity's progressBar from the inflated layout as a plain View and sets it to
 * null on unbind. A second unbind throws, because the target is nulled the first time.
 */
package com.belrator.android.ui.splash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrator.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity activity, View source) {
        this.target = activity;
        activity.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind() {
        SplashActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.progressBar = null;
        }
    }
}
