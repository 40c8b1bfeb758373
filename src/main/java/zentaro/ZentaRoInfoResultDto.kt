/*
 * Models the result payload: a count, ProductDto items and a widget title, each left null when its
 * JSON key is absent.
 */
package zentaro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.dto.ProductDto

@Serializable
data class ZentaRoInfoResultDto
internal constructor(
    @SerialName("count")
    val count: Int? = null,

    @SerialName("items")
    val items: List<ProductDto>? = null,

    @SerialName("widgetTitle")
    val widgetTitle: String? = null
)
