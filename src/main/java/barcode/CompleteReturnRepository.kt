package barcode

import api.SuccessResult
import api.responseResult
import app.amount.mapping.UiModelMapper
import app.orderreturn.completereturn.CompleteReturnRequest
import app.orderreturn.completereturn.CompleteReturnResponse
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel
import javax.inject.Inject

/**
 * The rows of the completed return screen: built from the screen's route arguments alone (the view
 * model asks for them synchronously, with no stored result to read), or from the server's answer
 * when the screen completes the return itself.
 */
class CompleteReturnRepository @Inject constructor(private val service: OrderService? = null) {
    /**
     * One row: the return's model with no server texts, its return code the route's [cancelCode]
     * (empty when none). [complete] tells that the return is finished; the row has no field for it.
     */
    fun fetchCompleteReturnInfo(cancelCode: String?, complete: Boolean): List<CompleteReturnUiModel> =
        listOf(UiModelMapper.toCompleteReturn(null).copy(returnCode = cancelCode.orEmpty()))

    /** The return [request] completed by the order service: one row of its answer (of none when it fails). */
    suspend fun completeReturn(request: CompleteReturnRequest): List<CompleteReturnUiModel> {
        val result = responseResult("complete return request") { service!!.getCompleteReturn(request) }
        return listOf(UiModelMapper.toCompleteReturn((result as? SuccessResult)?.args as? CompleteReturnResponse))
    }
}
