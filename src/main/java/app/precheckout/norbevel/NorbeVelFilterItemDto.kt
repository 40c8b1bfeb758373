/*
 * Value holder of four nullable fields, compared and hashed on all of them and converted by
 * NorbeVelFilterItemSerializer. The constructor order (isSelected, itemCount, id, name) differs
 * from the serial order.
 */
package app.precheckout.norbevel

import kotlinx.serialization.Serializable

@Serializable(with = NorbeVelFilterItemSerializer::class)
class NorbeVelFilterItemDto(val isSelected: Boolean?, val itemCount: Int?, val id: Long?, val name: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NorbeVelFilterItemDto) return false

        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.isSelected != other.isSelected) return false
        if (this.itemCount != other.itemCount) return false

        return true
    }

    /**
     * A null field hashes to 0, so only id = 5 gives 5 * 31^3 = 148955.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.name.hashCode()
        result = 31 * result + this.isSelected.hashCode()
        result = 31 * result + this.itemCount.hashCode()
        return result
    }

    override fun toString(): String = "NorbeVelFilterItemDto(id=${this.id}, name=${this.name}, isSelect=${this.isSelected}, itemCount=${this.itemCount})"

    companion object {}
}
