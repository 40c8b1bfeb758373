package barcode

import app.amount.mapping.UiModelMapper
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel
import javax.inject.Inject

/**
 * The rows of the completed return screen, built from the screen's route arguments alone (the view
 * model asks for them synchronously, with no stored result to read).
 */
class CompleteReturnRepository @Inject constructor() {
    /**
     * One row: the return's model with no server texts, its return code the route's [cancelCode]
     * (empty when none). [complete] tells that the return is finished; the row has no field for it.
     */
    fun fetchCompleteReturnInfo(cancelCode: String?, complete: Boolean): List<CompleteReturnUiModel> =
        listOf(UiModelMapper.toCompleteReturn(null).copy(returnCode = cancelCode.orEmpty()))
}
