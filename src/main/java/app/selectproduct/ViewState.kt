package app.selectproduct

/**
 * image, resultList and fileName are nullable; only title has a default.
 */
data class ViewState(
    val titleText: String,
    val combineButtonText: String,
    val similarProductsButtonText: String,
    val newPhotoText: String,
    val image: String?,
    val resultList: List<PlaceItemModel>?,
    val isFromGallery: Boolean,
    val fileName: String?,
    val title: String = ""
)
