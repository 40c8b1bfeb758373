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
)
