/*
 * Stock state for one product option, decoded by kotlinx.serialization; every field is nullable
 * with a null default.
 */
package checkout.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StockDetails(
    @SerialName("optionId")
    val optionID: Long? = null,
    @SerialName("modelId")
    val modelID: Long? = null,
    @SerialName("image")
    val image: String? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("status")
    val status: Long? = null,
    @SerialName("alertInStock")
    val alertInStock: Boolean? = null,
    @SerialName("size")
    val size: String? = null,
    @SerialName("height")
    val height: String? = null,
    @SerialName("productId")
    val productId: Long? = null,
    val stockCount: Int? = null,
)
