package explore.result

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import app.decoration.ButtonControlEnum

/**
 * Only productModel and btnText lack a null or default value. Callers must supply every other
 * field without a default, even if null.
 */
data class ExploreResultState(
    val productModel: ProductDetailUiModel,
    val productImage:String?,
    val isFound: Boolean,
    val title: String?,
    val moldData: String? = null,
    val bodySize: String?,
    val notFound: String?,
    val notExistStatementBold: String?,
    val noStock: Boolean?,
    val productFitVisibility: Boolean = false,
    val secondDesc: String? = null,
    val btnText: String,
    val buttonControlEnum: ButtonControlEnum?,
    val selectedProductId:Long?,
) {
    /** The fields without a default, in order, as the view model builds its first state. */
    constructor(
        productModel: ProductDetailUiModel,
        productImage: String?,
        isFound: Boolean,
        title: String?,
        bodySize: String?,
        notFound: String?,
        notExistStatementBold: String?,
        noStock: Boolean?,
        btnText: String,
        buttonControlEnum: ButtonControlEnum?,
        selectedProductId: Long?,
    ) : this(
        productModel, productImage, isFound, title, null, bodySize, notFound, notExistStatementBold, noStock,
        false, null, btnText, buttonControlEnum, selectedProductId,
    )

    /** The description's text, as the renderer reads it: the not-found statement. */
    val spannedTextPrefix: String? get() = notFound

    /** The part of the description shown bold when the size is out of stock. */
    val spannedTextHighlight: String? get() = notExistStatementBold
}
