package com.belrator.android.ui.policy

/**
 * The activity component's injector of PolicyActivity, which policy.PolicyInjector calls once a context is available.
 */
interface PolicyActivity_GeneratedInjector {
    fun injectPolicyActivity(activity: PolicyActivity)
}
