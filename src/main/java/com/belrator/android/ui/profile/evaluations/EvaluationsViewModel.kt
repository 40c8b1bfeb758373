/*
 * Exposes an evaluation entity as live data, starting with no value, beside an evaluations
 * repository passed in through the constructor.
 */
package com.belrator.android.ui.profile.evaluations

import androidx.lifecycle.MutableLiveData

import com.belrator.android.network.entity.EvaluationEntity

import base.BaseViewModel2

import evaluations.EvaluationsRepository

class EvaluationsViewModel(private val evaluationsRepository: EvaluationsRepository) : BaseViewModel2() {

    val evaluations = MutableLiveData<EvaluationEntity>()
}
