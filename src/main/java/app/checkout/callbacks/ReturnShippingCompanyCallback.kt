package app.checkout.callbacks

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel

/** A cargo company row tapped in the return option screen's list, with the row's position. */
interface ReturnShippingCompanyCallback {
    fun onReturnShippingCompanyClick(position: Int, item: ReturnShippingCompanyListUiModel)
}
