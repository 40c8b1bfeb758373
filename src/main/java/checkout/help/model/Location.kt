/*
 * Holds an optional latitude and longitude pair, compared and hashed by value.
 */
package checkout.help.model

import kotlinx.serialization.Serializable

@Serializable(with = LocationSerializer::class)
class Location(
        val latitude: Double? = null,
        val longitude: Double? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Location) {
            return false
        }

        if (latitude != other.latitude) {
            return false
        }

        if (longitude != other.longitude) {
            return false
        }

        return true
    }

    /**
     * Both null gives 0. Otherwise latitude's hash is multiplied by 31 and longitude's hash is
     * added, with each null counting as 0.
     */
    override fun hashCode(): Int {
        var result = latitude?.hashCode() ?: 0
        result = 31 * result + (longitude?.hashCode() ?: 0)
        return result
    }

    /**
     * Nulls print as the text null, for example Location(latitude=null, longitude=null).
     */
    override fun toString(): String {
        return "Location(latitude=" + latitude +
                ", longitude=" + longitude +
                ')'
    }


}
