/*
 * Wraps one result so that the whole response can be parcelled as a single value.
 */
package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BeltaTiaUiModel(
    val result: BeltaTiaResultUiModel,
): Parcelable
