package app.checkout.returnpayment

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.CustomerRefundBuyerUiModel

/**
 * Holds the required and validation error texts and the countries a refund's buyer may be from.
 */
data class ReturnNationalId(
    val requiredErrorMessage: String,
    val validationErrorMessage: String,
    val customerRefundBuyerList: ArrayList<CustomerRefundBuyerUiModel>
)
