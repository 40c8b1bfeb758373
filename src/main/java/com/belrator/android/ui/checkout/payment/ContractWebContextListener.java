package com.belrator.android.ui.checkout.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


/**
 * Hilt_ContractWebActivity's injection step: once a context is available, the activity component
 * injects the activity, at most once.
 */
public final class ContractWebContextListener implements OnContextAvailableListener {
    private final Hilt_ContractWebActivity activity;

    public ContractWebContextListener(Hilt_ContractWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ContractWebActivity_GeneratedInjector) activity.generatedComponent())
                    .injectContractWebActivity((ContractWebActivity) activity);
        }
    }
}
