/*
 * Parcelable description text paired with an integer order for display.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionDescriptionUiModel(val description: String, val displayOrder: Int) : Parcelable
