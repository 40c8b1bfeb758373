package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * It has no no-arg constructor, so an empty value needs blanks passed explicitly.
 */
@Parcelize
data class PropertiesWashClothesUiModel constructor(
    val optionCareInstructionsTitle: String,
    val optionCareInstructionsUrl: String,
    val washClothesList: List<OptionCareInstructionsUiModel>,
) : Parcelable {
    // The names the product description reads the wash care page by.
    val url: String get() = optionCareInstructionsUrl
    val title: String get() = optionCareInstructionsTitle
}
