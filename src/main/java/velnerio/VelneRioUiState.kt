/*
 * An immutable snapshot of the page: preview image lists, products, share URLs and visibility
 * flags. The view model seeds it with the route's screen type, empty lists and strings, and every
 * visibility flag false; uxCamProduct alone has a default.
 */
package velnerio

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class VelneRioUiState(
    val screenType: String?,
    val headerPreview: List<String>,
    val headerPreviewIndicatorVisibility: Boolean,
    val smallPreview: List<String>,
    val smallPreviewVisibility: Boolean,
    val productList: List<ProductBoxUiModel>,
    val shareUrl: String,
    val encodedShareUrl: String,
    val uxCamProduct: Boolean? = false,
    val previewPrevButtonVisibility: Boolean,
    val previewNextButtonVisibility: Boolean,
    val shareButtonVisibility: Boolean,
)
