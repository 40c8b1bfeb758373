/*
 * Holds a result's numeric success code beside its error description and error code, all
 * parcelable.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PelriRoResultUiModel(
    val successCode: Int,
    val errorDesc: String,
    val errorCode: String
) : Parcelable
