package app.serialization

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reply of CheckoutService.addPersonalNumber: its status alone decides the result
 * (PersonalNumberSubmitter).
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.personalnumber.AddPersonalNumberResponse")
class AddPersonalNumberResponse : BaseResponse()
