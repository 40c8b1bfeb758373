package mapper

import app.checkout.orderlist.RedirectButtonType
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.orderlist.QuickFilter
import com.lcw.feature.checkout.presentation.model.orderlist.RedirectButtonMessageUiModel
import javax.inject.Inject

/** The order history's texts and the messages its empty list shows for each quick filter. */
class OrderListUiMapper @Inject constructor(val stringResources: LocalizedStrings) {

    /**
     * One message per quick filter, for its list type. The first list type (all orders) sends the user to start
     * shopping; the others go back to all orders (the view model's SHOW_ORDERS loads list type 1).
     */
    fun mapRedirectMessages(quickFilters: List<QuickFilter>): List<RedirectButtonMessageUiModel> =
        quickFilters.map {
            RedirectButtonMessageUiModel(
                filterType = it.orderListType,
                message = it.redirectButtonMessage.message,
                text = it.redirectButtonMessage.text,
                textColor = it.redirectButtonMessage.textColor,
                iconUrl = it.redirectButtonMessage.iconUrl,
                redirectButtonType = if (it.orderListType == 1) RedirectButtonType.START_SHOPPING else RedirectButtonType.SHOW_ORDERS,
            )
        }
}
