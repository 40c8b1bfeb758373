/*
 * Exposes two live data outputs, an evaluation entity and a base entity, each holding no value
 * until one is set, beside an evaluations repository supplied through the constructor.
 */
package com.belrator.android.ui.profile.evaluations

import androidx.lifecycle.MutableLiveData

import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.entity.EvaluationEntity

import base.BaseViewModel2

import evaluations.EvaluationsRepository

class ProductEvaluationViewModel(private val evaluationsRepository: EvaluationsRepository) :
    BaseViewModel2() {

    val evaluationResult = MutableLiveData<EvaluationEntity>()

    val baseResult = MutableLiveData<BaseEntity>()
}
