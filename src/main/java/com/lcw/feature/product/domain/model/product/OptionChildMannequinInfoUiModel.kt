/*
 * Parcelable record of one mannequin for an option, with ids, a barcode, a photo string, an active
 * flag, and height and weight each kept beside its own unit string.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionChildMannequinInfoUiModel(
    val active: Boolean,
    val barcode: Long,
    val height: Int,
    val optionChildMannequinID: Long,
    val optionId: Long,
    val photoURL: String,
    val unit: String,
    val weight: Int,
    val weightUnit: String,
    val legacySizeValue: String,
    val legacySize: String
) : Parcelable
