/*
 * Holds a single ReviewImagesUiModel as its only property.
 */
package app.parcel2

import com.lcw.feature.product.domain.model.productDetail.model.ReviewImagesUiModel

data class ReviewImagesResponseUiModel(
    val reviewImagesUiModel:ReviewImagesUiModel
)
