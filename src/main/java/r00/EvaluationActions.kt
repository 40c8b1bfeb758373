package r00

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

/**
 * The row callbacks of the evaluations list, with those of the return stores list that the
 * shrinker merged into it (app.adapter2.CallbackAdapter implements both).
 */
interface EvaluationActions {
    fun onDeleteClick(model: EvaluationUiModel, position: Int)
    fun onProductClick(productImage: Long, optionId: Long, title: String, position: Int)
    fun onRetryClick()
    fun onUpdateClick(model: EvaluationUiModel, position: Int)
    fun onStatusDescriptionClick(status: Int, position: Int)
    fun onSimilarProductsClick(position: Int, optionId: List<Long>)
    fun onStoreClick(store: CustomerReturnStoreAddressUiModel)
    fun onDeleteStoreClick(customerId: Long, storeCode: String)
}
