/*
 * Hilt view model for the shipping company screen; it takes a ShippingCompanyRepository and builds
 * one u_2 instance during init.
 */
package com.belrator.android.ui.checkout.shippingCompany

import androidx.lifecycle.u_2
import ci.ShippingCompanyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseViewModel2

@HiltViewModel
class ShippingCompanyViewModel @Inject constructor(
    shippingCompanyRepository: ShippingCompanyRepository
) : BaseViewModel2() {
    init {
        // The live data created here is not kept
        u_2<Any>()
    }
}
