package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of CheckoutService.addPersonalNumber: the personal (identity) number that the checkout
 * asks for (PersonalNumberSubmitter).
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkout.personalnumber.AddPersonalNumberRequest")
data class AddPersonalNumberRequest(
    @SerialName("personalNumber")
    val personalNumber: String? = null
)
