/*
 * Models one location entry with seven nullable fields: two ids, a name, a localization key,
 * coordinates and a validity flag. equals, hashCode and toString compare and print all seven.
 * There are two constructors. The mask-driven one keeps each argument only when its bit in seen1
 * is set. The four-argument one fills the ids, name and key and leaves the coordinates and flag
 * null.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable(with = LocationEntityDtoSerializer::class)
class LocationEntityDto {
    val addressEntityId: Long?
    val addressEntityTypeId: Long?
    val name: String?
    val localizationKey: String?
    val latitude: Double?
    val longitude: Double?
    val isValidName: Boolean?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationEntityDto) return false
        if (this.addressEntityId != other.addressEntityId) return false
        if (this.addressEntityTypeId != other.addressEntityTypeId) return false
        if (name != other.name) return false
        if (localizationKey != other.localizationKey) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (isValidName != other.isValidName) return false
        return true
    }

    override fun hashCode(): Int = ((((((addressEntityId?.hashCode() ?: 0) * 31 + (addressEntityTypeId?.hashCode() ?: 0)) * 31 + (name?.hashCode() ?: 0)) * 31 + (localizationKey?.hashCode() ?: 0)) * 31 + (latitude?.hashCode() ?: 0)) * 31 + (longitude?.hashCode() ?: 0)) * 31 + (isValidName?.hashCode() ?: 0)
    override fun toString(): String {
        return "LocationEntityDto(addressEntityId=$addressEntityId, addressEntityTypeId=$addressEntityTypeId, name=$name, " +
            "localizationKey=$localizationKey, latitude=$latitude, longitude=$longitude, isValidName=$isValidName)"
    }
    /**
     * Bits follow declaration order from 1 to 64: addressEntityId 1, addressEntityTypeId 2, name
     * 4, localizationKey 8, latitude 16, longitude 32, isValidName 64. For example, seen1 = 48
     * keeps only latitude and longitude, and seen1 = 127 keeps all seven.
     */
    constructor(seen1: Int, addressEntityId: Long?, addressEntityTypeId: Long?, name: String?, localizationKey: String?, latitude: Double?, longitude: Double?, isValidName: Boolean?) {
        if (seen1 and 1 == 0) {
            this.addressEntityId = null
        } else this.addressEntityId = addressEntityId
        if (seen1 and 2 == 0) {
            this.addressEntityTypeId = null
        } else this.addressEntityTypeId = addressEntityTypeId
        if (seen1 and 4 == 0) {
            this.name = null
        } else this.name = name
        if (seen1 and 8 == 0) {
            this.localizationKey = null
        } else this.localizationKey = localizationKey
        if (seen1 and 16 == 0) {
            this.latitude = null
        } else this.latitude = latitude
        if (seen1 and 32 == 0) {
            this.longitude = null
        } else this.longitude = longitude
        if (seen1 and 64 == 0) {
            this.isValidName = null
        } else this.isValidName = isValidName
    }

    /**
     * An object built here is equal to a mask-built one with the same four values and seen1 = 15,
     * because the other three fields are null in both.
     */
    constructor(addressEntityId: Long?, addressEntityTypeId: Long?, name: String?, localizationKey: String?) {
        this.addressEntityId = addressEntityId
        this.addressEntityTypeId = addressEntityTypeId
        this.name = name
        this.localizationKey = localizationKey
        latitude = null
        longitude = null
        isValidName = null
    }

    companion object
}
