/*
 * Describes one filter entry with nineteen optional fields, each mapped through SerialName to a
 * serialized key of the same name and defaulting to null, so absent keys decode as null. A
 * secondary constructor builds an entry from six values and leaves the rest null.
 */
package product.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FilterItemDto(
    @SerialName("filterItemStatus")
    val filterItemStatus: String? = null,

    @SerialName("genderId")
    val genderId: Long? = null,

    @SerialName("productGroupId")
    val productGroupId: Long? = null,

    @SerialName("customTitle")
    val customTitle: String? = null,

    @SerialName("value")
    val value: Int? = null,

    @SerialName("instanceType")
    val instanceType: String? = null,

    @SerialName("iconPath")
    val iconPath: String? = null,

    @SerialName("heightValueId")
    val heightValueId: Long? = null,

    @SerialName("sizeValueId")
    val sizeValueId: Long? = null,

    @SerialName("title")
    val title: String? = null,

    @SerialName("icon")
    val icon: String? = null,

    @SerialName("color")
    val color: String? = null,

    @SerialName("quickFilterType")
    val quickFilterType: Int? = null,

    @SerialName("iconType")
    val iconType: Int? = null,

    @SerialName("displayOrder")
    val displayOrder: Int? = null,

    @SerialName("filterTypeValue")
    val filterTypeValue: String? = null,

    @SerialName("quantity")
    val quantity: Int? = null,

    @SerialName("selected")
    val selected: Boolean? = null,

    @SerialName("filterItem")
    val filterItem: List<String>? = null,
) {
    /**
     * Sets genderId to null explicitly, which equals its default, and every field not named here,
     * such as color or selected, takes its null default. Because these six parameters are nullable
     * but have no defaults, a caller must pass all six, possibly as null.
     */
    constructor(
        filterItemStatus: String?,
        customTitle: String?,
        value: Int?,
        instanceType: String?,
        title: String?,
        quantity: Int?
    ) : this(
        filterItemStatus = filterItemStatus,
        genderId = null,
        customTitle = customTitle,
        value = value,
        instanceType = instanceType,
        title = title,
        quantity = quantity
    )
}
