/*
 * Holds the same measurement fields as OptionMannequinInfoUiModel, but as a plain class it gets no
 * copy and compares by reference.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OptionPlusMannequinInfoUiModel(
    val legacySizeValue: String,
    val legacySize: String,
    val chest: String,
    val waist: String,
    val hip: String,
    val length: String,
    val shoeSize: Double,
) : Parcelable
