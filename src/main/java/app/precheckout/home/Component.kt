/*
 * Describes one home-page block as decoded JSON: ids, type, titles, display flags, an item list
 * and personalization limits, each nullable with a null default so any key may be missing.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Component(
    @SerialName("id")
    val id: Long? = null,
    @SerialName("isBannerHorizontal")
    val isBannerHorizontal: Boolean? = null,
    @SerialName("isSpecialResolution")
    val isSpecialResolution: Boolean? = null,
    @SerialName("items")
    val items: List<Item?>? = null,
    @SerialName("mainTitle")
    val mainTitle: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("typeId")
    val typeId: Long? = null,
    @SerialName("typeName")
    val typeName: String? = null,
    @SerialName("personalizationMaxItemSize")
    val personalizationMaxItemSize: Int? = null,
    @SerialName("personalizationTag")
    val personalizationTag: String? = null,
)
