package beltatia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the default serializer for the class. Both properties have null defaults, so missing keys
 * decode to null.
 */
@Serializable
class UserFilter(
    @SerialName("filterName")
    val filterName: String? = null,
    @SerialName("personalFilter")
    val personalFilter: PersonalFilter? = null
) {
    companion object

    /**
     * Equality covers both fields. The hashCode below uses the same two fields, with null hashing
     * to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFilter) return false

        if (filterName != other.filterName) return false
        if (personalFilter != other.personalFilter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterName?.hashCode() ?: 0
        result = 31 * result + (personalFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserFilter(filterName=$filterName, personalFilter=$personalFilter)"
    }
}
