package com.belrator.android.ui.home.comeandgetnow

/**
 * The activity component's injector of ComeAndGetItNowWebActivity, which comeandgetnow.ComeAndGetItNowWebInjector calls once a context is available.
 */
interface ComeAndGetItNowWebActivity_GeneratedInjector {
    fun injectComeAndGetItNowWebActivity(activity: ComeAndGetItNowWebActivity)
}
