/*
 * Parcelable carrier of a single integer success code.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultUiModel(
    val successCode: Int
) : Parcelable
