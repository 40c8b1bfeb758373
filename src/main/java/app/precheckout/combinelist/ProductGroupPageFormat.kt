/*
 * Carries the format data nested in a ProductGroupPage: a CSS class name, media height and width,
 * its own ID and a control name, all nullable and handled by ProductGroupPageFormatSerializer.
 */
package app.precheckout.combinelist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ProductGroupPageFormatSerializer::class)
data class ProductGroupPageFormat(
    @SerialName("cssClassName")
    val cssClassName: String? = null,
    @SerialName("mediaHeight")
    val mediaHeight: Long? = null,
    @SerialName("mediaWidth")
    val mediaWidth: Long? = null,
    @SerialName("productGroupPageFormatID")
    val productGroupPageFormatID: Long? = null,
    @SerialName("userControlName")
    val userControlName: String? = null
)
