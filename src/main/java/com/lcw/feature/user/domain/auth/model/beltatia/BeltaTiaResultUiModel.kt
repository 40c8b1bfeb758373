/*
 * Holds a result's filter pages together with its message and numeric status code, as one
 * parcelable value.
 */
package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BeltaTiaResultUiModel(
    val filterPages: List<FilterPageUiModel>,
    val message: String,
    val statusCode: Int,
) : Parcelable
