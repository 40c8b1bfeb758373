/*
 * Adds one optional address, null when absent, to BaseResponse's fields.
 */
package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
public data class InsertCustomerAddressResponse(
  public val address: AddressDto? = null,
) : BaseResponse()
