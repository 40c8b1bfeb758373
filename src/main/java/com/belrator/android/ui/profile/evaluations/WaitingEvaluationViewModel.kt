/*
 * Hilt builds this view model with an order detail repository; its only state is a private integer
 * live data that starts without a value and is reachable only inside the class.
 */
package com.belrator.android.ui.profile.evaluations

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import orderdetail.OrderDetailRepository

@HiltViewModel
class WaitingEvaluationViewModel @Inject constructor(orderDetailRepository: OrderDetailRepository) :
    BaseViewModel2() {

    private var emptyVisibility = MutableLiveData<Int>()
}
