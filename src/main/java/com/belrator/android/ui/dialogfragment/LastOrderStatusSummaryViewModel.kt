/*
 * View model for a last-order status summary. It exposes a FilterLiveData for the result entity
 * and keeps its repository privately.
 */
package com.belrator.android.ui.dialogfragment

import com.belrator.android.network.entity.LastOrderStatusSummaryEntity

import viewmodel.BaseViewModel

import orderrepository.LastOrderStatusSummaryRepository

import livedata.FilterLiveData

class LastOrderStatusSummaryViewModel(private val lastOrderStatusSummaryRepository: LastOrderStatusSummaryRepository) :
    BaseViewModel() {

    val lastOrderStatusSummaryResult = FilterLiveData<LastOrderStatusSummaryEntity>()
}
