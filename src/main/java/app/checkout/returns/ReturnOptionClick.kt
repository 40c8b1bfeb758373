/*
 * Holds what a ReturnClickEvent carries when a return option is chosen.
 */
package app.checkout.returns

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel

/**
 * Data-class equality and copy cover all six fields.
 */
data class ReturnOptionClick(
    val returnMethod: ReturnMethod,
    val returnMethodTitle: String,
    val returnShippingCompanyModel: ReturnShippingCompanyUiModel,
    val isStoreReturnCampaign: Boolean,
    val returnOptionMessageList: List<Any>,
    val hasSubReturnOptions: Boolean
) : ReturnClickEvent
