package com.belrator.android.ui.profile.ordereditaddress

/**
 * The activity component's injector of OrderEditAddressActivity, which
 * ordereditaddress.OrderEditAddressInjector calls once a context is available.
 */
interface OrderEditAddressActivity_GeneratedInjector {
    fun injectOrderEditAddressActivity(activity: OrderEditAddressActivity)
}
