package orderreturn

import app.checkout.returns.ReturnMethod
import app.checkout.returns.ReturnOptionEvent
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.CustomerRefundBuyerUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel

/** The countries a refund's buyer may be from, for the national id step of order [orderCode]; the choice is offered when there are several. */
data class ShowRefundBuyers(
    val orderCode: String,
    val buyers: List<CustomerRefundBuyerUiModel>,
    val hasMultipleBuyers: Boolean
) : ReturnOptionEvent

/** The stores the chosen [products] can be handed in at; [selectedStore] when one is already chosen. */
data class ShowStores(
    val products: List<Any?>,
    val stores: List<CustomerReturnStoreAddressUiModel>,
    val selectedStore: CustomerReturnStoreAddressUiModel?
) : ReturnOptionEvent

/** The companies the chosen [products] can go back by cargo with, under the company group's [name]. */
data class ShowShippingCompanies(
    val name: String,
    val options: List<Any?>,
    val products: List<Any?>
) : ReturnOptionEvent

/** A cargo company group of a return option: its name and its companies. */
data class ShippingCompanyGroup(val name: String, val options: List<Any?>)

/**
 * A return option chosen for [products]: whether the choice is complete, whether it needs a store,
 * how the goods go back, and the cargo companies offered for it.
 */
data class ReturnOptionSelected(
    val products: List<Any?>,
    val isComplete: Boolean,
    val requiresStore: Boolean,
    val method: ReturnMethod,
    val shippingCompany: ShippingCompanyGroup
) : ReturnOptionEvent
