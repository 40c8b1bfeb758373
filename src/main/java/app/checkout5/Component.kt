/*
 * Serializable template component holding HTML, name, numeric type, and start and end dates as raw
 * strings.
 */
package app.checkout5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still decode.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.checkouttemplate.Component")
data class Component(
    val componentHtml: String? = null,
    val componentName: String? = null,
    val componentType: Int? = null,
    val endDate: String? = null,
    val startDate: String? = null,
)
