package app.productdetail2

import app.decoration.ButtonControlEnum
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductHeaderImageUiModel

/**
 * Immutable state of the product detail screen. Only productId (0) and
 * isZentaRoEventSent (false) have defaults, so callers must pass every other field,
 * including the nullable ones.
 */
data class ProductDetailUiState(
    val productHeader: ProductHeaderImageUiModel?,
    val componentList: List<ProductDetailComponentUiModel>,
    val optionId: Long,
    val productId: Long = 0L,
    val commentStatusMap: Map<String, Boolean>?,
    val selectedSizePosition: Int,
    val selectedSize: SizeUiModel?,
    val selectedHeightPosition: Int,
    val selectedHeight: HeightUiModel?,
    val addToCartButtonText: String,
    val buttonEnable: Boolean,
    val buttonError: Boolean,
    val buttonControlEnum: ButtonControlEnum,
    val isMainFavorite: Boolean,
    val isButtonStateVisible: Boolean,
    val shareUrl: String,
    val encodedShareUrl: String,
    val commentText: String?,
    val lastUpdatedPrice: String?,
    val isFirstPageChange : Boolean,
    val hasViewItemEventBeenSent : Boolean,
    val isZentaRoEventSent: Boolean = false
)
