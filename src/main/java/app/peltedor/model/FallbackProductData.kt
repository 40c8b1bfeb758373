/*
 * Serializable holder for a nullable list of possibly null fallback products.
 */
package app.peltedor.model

import kotlinx.serialization.Serializable

@Serializable
data class FallbackProductData(
    var products: List<FallbackProduct?>? = null,
)
