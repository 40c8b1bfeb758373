package com.belrator.android.ui.checkout.payment

import jg.BaseViewModel2

import zh.OrderSuccessRepository

/**
 * orderSuccessRepository is a plain parameter, not a property, so nothing here keeps it.
 */
class OrderSuccessViewModel(orderSuccessRepository: OrderSuccessRepository) : BaseViewModel2()
