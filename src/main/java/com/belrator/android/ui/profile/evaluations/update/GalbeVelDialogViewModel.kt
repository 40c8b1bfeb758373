/*
 * Hilt constructs GalbeVelDialogViewModel with an evaluations repository, which is passed as a
 * plain constructor argument rather than stored as a property.
 */
package com.belrator.android.ui.profile.evaluations.update

import base.BaseViewModel2

import dagger.hilt.android.lifecycle.HiltViewModel

import evaluations.EvaluationsRepository

import javax.inject.Inject

@HiltViewModel
class GalbeVelDialogViewModel @Inject constructor(evaluationsRepository: EvaluationsRepository) :
    BaseViewModel2() {
}
