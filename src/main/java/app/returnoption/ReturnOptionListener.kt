package app.returnoption

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel

/** A return method chosen on the return options screen. */
interface ReturnOptionListener {
    fun onReturnMethodConfirmed(
        methodId: Long,
        returnMethodTitle: String,
        returnShippingCompanyModel: ReturnShippingCompanyUiModel,
        hasOption: Boolean,
        returnOptionMessageList: List<*>,
        enableFailedReason: Boolean
    )

    /** The chosen method cleared. */
    fun onCleared()
}
