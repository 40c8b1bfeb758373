/*
 * Immutable screen data: texts, optional image, result list and file name, a gallery flag; only
 * title has a default.
 */
package app.selectproduct

import com.lcw.feature.precheckout.domain.model.search.DetectedProductUiModel

data class ViewState(
    val titleText: String,
    val combineButtonText: String,
    val similarProductsButtonText: String,
    val newPhotoText: String,
    val image: String?,
    val resultList: List<DetectedProductUiModel>?,
    val isFromGallery: Boolean,
    val fileName: String?,
    val title: String = ""
)
