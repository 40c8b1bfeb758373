package app.checkout.returns.listener

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel

/** A return method confirmed in the return method list (ReturnOptionFragment implements it). */
interface ReturnMethodListener {
    fun onReturnMethodConfirmed(
        returnOptionId: Long,
        returnMethodTitle: String,
        returnShippingCompanyModel: ReturnShippingCompanyUiModel,
        shippingCompanyLabelFee: Boolean,
        returnOptionMessageList: List<*>,
        showBottomSheet: Boolean,
    )
}
