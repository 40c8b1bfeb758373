/*
 * View model for the debit web view screen, created through ViewModelInject with an
 * OrderSuccessRepository argument and no fields of its own.
 */
package com.belrator.android.ui.checkout.payment.debit

import androidx.hilt.lifecycle.ViewModelInject
import base.BaseViewModel2
import zh.OrderSuccessRepository

class DebitWebViewModel @ViewModelInject constructor(
    orderSuccessRepository: OrderSuccessRepository
) : BaseViewModel2() {
}
