package checkout.address

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object still decodes.
 */
@Serializable
data class CityDto(
    val id: Long? = null,
    val cityId: Long? = null,
    val name: String? = null,
    val selected: Boolean? = null
) {
    /**
     * The list serializer's form (CityDtoSerializer): the mask of the keys read, then the values in
     * its order, the key "id" as [recordId]. An absent key is null.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(seen: Int, selected: Boolean?, recordId: Long?, cityId: Long?, name: String?) :
        this(id = recordId, cityId = cityId, name = name, selected = selected)

    /** The key "id" under the name the list serializer reads. */
    val recordId: Long? get() = id
}
