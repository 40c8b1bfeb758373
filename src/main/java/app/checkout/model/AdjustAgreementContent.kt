/*
 * Nullable id, type, name, category, quantity and price of one serializable content item.
 */
package app.checkout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded type name stays as given, independent of this package.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.presentation.checkout.model.AdjustAgreementContent")
data class AdjustAgreementContent(
    val content_id: String?,
    val contentType: String?,
    val contentName: String?,
    val contentCategory: String?,
    val quantity: Int?,
    val price: Double?
)
