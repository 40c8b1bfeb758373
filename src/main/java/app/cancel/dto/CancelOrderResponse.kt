/*
 * Adds an optional success message, keyed succesMessage on the wire, and an optional order detail
 * to BaseResponse.
 */
package app.cancel.dto

import app.network.model.BaseResponse
import checkout.orderdetail.OrderDetailDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CancelOrderResponse(
  @SerialName("succesMessage")
  public val successMessage: String? = null,
  public val orderDetail: OrderDetailDto? = null,
) : BaseResponse()
