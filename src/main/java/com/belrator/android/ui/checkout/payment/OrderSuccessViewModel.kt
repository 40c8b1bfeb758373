/*
 * View model on BaseViewModel2 that takes a repository but declares no members.
 */
package com.belrator.android.ui.checkout.payment

import base.BaseViewModel2

import zh.OrderSuccessRepository

class OrderSuccessViewModel(orderSuccessRepository: OrderSuccessRepository) : BaseViewModel2()
