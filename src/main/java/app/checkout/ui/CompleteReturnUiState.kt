package app.checkout.ui

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel

data class CompleteReturnUiState (val completeReturnList: List<CompleteReturnUiModel>){
    /**
     * Elements print through their own toString; an empty list prints as [].
     */
    override fun toString(): String {
        return "CompleteReturnUiState(completeReturnList=$completeReturnList)"
    }
}
