package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable only while PelriRoResultUiModel also stays Parcelable.
 */
@Parcelize
data class PelriRoProfileCommonUiModel(
    val result: PelriRoResultUiModel
) : Parcelable
