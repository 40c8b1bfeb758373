package addressmodel

import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.CustomerAddressUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

/** The delivery step's addresses with the cart they are for (CheckoutMapper.mapCustomerAddresses). */
data class CustomerAddressesResult(
    val shoppingCart: ShoppingCartUiModel,
    val customerAddresses: List<AddressUiModel>,
    val customerAddressesModel: CustomerAddressUiModel,
    val activeCargoCompanyId: Long,
    val isPelsaBexActive: Boolean,
)
