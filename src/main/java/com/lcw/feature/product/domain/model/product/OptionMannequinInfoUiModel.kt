/*
 * Parcelable mannequin measurements kept as strings, with shoe size as a Double and legacy size
 * fields; as a data class it compares by value.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionMannequinInfoUiModel(
    val chest: String,
    val hip: String,
    val legacySizeValue: String,
    val length: String,
    val shoeSize: Double,
    val waist: String,
    val legacySize: String
) : Parcelable
