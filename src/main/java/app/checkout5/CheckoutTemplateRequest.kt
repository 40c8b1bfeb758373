/*
 * Serializable request with an optional viewKey that defaults to null.
 */
package app.checkout5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkouttemplate.CheckoutTemplateRequest")
data class CheckoutTemplateRequest(
    val viewKey: String? = null,
)
