/*
 * Parcelable holder for the cargo and return section: header and description texts, cargo details
 * and return messages.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.CargoInfoUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertiesCargoReturnUiModel constructor(
    val headerTitle: String,
    val descriptionText: String,
    val descriptionBoldText: String,
    val cargoTitle: String,
    val returnAndChangeTitle: String,
    val cargoUiModel: CargoInfoUiModel,
    val returnMessages: List<PropertiesReturnUiModel>,
) : Parcelable {
    /**
     * Delegates to the primary constructor with five empty strings, a default CargoInfoUiModel and
     * an empty list of return messages.
     */
    constructor() : this("", "", "", "", "", CargoInfoUiModel(), listOf())
}
