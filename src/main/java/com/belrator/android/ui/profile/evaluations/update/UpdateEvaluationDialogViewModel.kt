/*
 * Exposes a base entity result as live data, empty until set, next to an evaluations repository
 * supplied through the constructor.
 */
package com.belrator.android.ui.profile.evaluations.update

import androidx.lifecycle.MutableLiveData

import com.belrator.android.network.entity.BaseEntity

import base.BaseViewModel2

import evaluations.EvaluationsRepository

class UpdateEvaluationDialogViewModel(private val evaluationsRepository: EvaluationsRepository) :
    BaseViewModel2() {

    val baseResult = MutableLiveData<BaseEntity>()
}
