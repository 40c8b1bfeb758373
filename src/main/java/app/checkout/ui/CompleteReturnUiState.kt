/*
 * Holds the list of complete-return rows for the screen; items returns that same list under a
 * second name, without copying or filtering it.
 */
package app.checkout.ui

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel

data class CompleteReturnUiState (val completeReturnList: List<CompleteReturnUiModel>){
    /** The rows, as the screen reads them. */
    val items: List<CompleteReturnUiModel> get() = completeReturnList

    override fun toString(): String {
        return "CompleteReturnUiState(completeReturnList=$completeReturnList)"
    }
}
