/*
 * Holds one county entry with four nullable fields, built from a presence mask that decides which
 * constructor arguments are kept. Equality, hashing and toString all cover the same four fields.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable(with = CountyDtoSerializer::class)
class CountyDto(seen1: Int, selected: Boolean?, countyId: Long?, id: Long?, name: String?) {
    val countyId: Long?
    val id: Long?
    val name: String?
    val selected: Boolean?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountyDto) return false
        if (this.countyId != other.countyId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (this.selected != other.selected) return false
        return true
    }

    override fun hashCode(): Int = (((countyId?.hashCode() ?: 0) * 31 + (id?.hashCode() ?: 0)) * 31 + (name?.hashCode() ?: 0)) * 31 + (selected?.hashCode() ?: 0)
    override fun toString(): String = "CountyDto(countyId=$countyId, id=$id, name=$name, selected=$selected)"
    /**
     * Bits map by field, not by parameter position: 1 is countyId, 2 is id, 4 is name and 8 is
     * selected, even though selected is the first value parameter. For example, seen1 = 5 keeps
     * countyId and name and sets id and selected to null, whatever was passed for them.
     */
    init {
        if (seen1 and 1 == 0) {
            this.countyId = null
        } else this.countyId = countyId
        if (seen1 and 2 == 0) {
            this.id = null
        } else this.id = id
        if (seen1 and 4 == 0) {
            this.name = null
        } else this.name = name
        if (seen1 and 8 == 0) {
            this.selected = null
        } else this.selected = selected
    }

    companion object
}
