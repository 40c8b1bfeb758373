/*
 * Holds up to three body-size result strings, each nullable and null when its key is absent.
 */
package product.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BodyResult(
    val bodySizeResult1: String? = null,
    @SerialName("bodySizeResult2")
    val bodySizeResult2: String? = null,
    @SerialName("bodySizeResult3")
    val bodySizeResult3: String? = null
)
