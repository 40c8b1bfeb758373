/*
 * Hilt constructs this view model with an order detail repository, which is taken as a constructor
 * argument but not kept as a property.
 */
package com.belrator.android.ui.profile.evaluations

import base.BaseViewModel2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import orderdetail.OrderDetailRepository

@HiltViewModel
class MyEvaluationViewModel @Inject constructor(orderDetailRepository: OrderDetailRepository) :
    BaseViewModel2() {
}
