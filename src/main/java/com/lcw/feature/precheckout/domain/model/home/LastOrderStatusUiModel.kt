/*
 * Wraps LastOrderStatusDataUiModel in a data field so the status payload can be parceled.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LastOrderStatusUiModel(
    val data: LastOrderStatusDataUiModel,
) : Parcelable
