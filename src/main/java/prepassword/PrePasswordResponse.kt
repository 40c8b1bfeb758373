package prepassword

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of the pre-password check: its status alone decides the result (CheckoutSuspendTask).
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.prepassword.PrePasswordResponse")
class PrePasswordResponse : BaseResponse()
