package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of the address OTP check (serial name AddressOtpDTO): the status, then whether the
 * check passed and whether an OTP is asked for (CheckoutMapper.toStatusFlags).
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.address.AddressOtpDTO")
data class AddressOtpResponse(
    val result: AddressOtpResult? = null
) : BaseResponse()
