package com.belrator.android.ui.checkout.payment

/**
 * The activity component's injector of ContractWebActivity, which ContractWebContextListener calls
 * once a context is available.
 */
interface ContractWebActivity_GeneratedInjector {
    fun injectContractWebActivity(activity: ContractWebActivity)
}
