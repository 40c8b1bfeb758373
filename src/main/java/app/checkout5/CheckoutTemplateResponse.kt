/*
 * Serializable response that adds a nullable Component list to BaseResponse's fields.
 */
package app.checkout5

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * components stays null when the payload omits it.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkouttemplate.CheckoutTemplateResponse")
data class CheckoutTemplateResponse(val components: ArrayList<Component>? = null) : BaseResponse()
