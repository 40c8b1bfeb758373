/*
 * Holds six nullable, read-only values: two Long ids, a phone regex, a national-id regex,
 * placeholder text and a keyboard type. Its only constructor takes a mask from
 * ReturnNationDetailSerializer and keeps each field only when its bit is set. equals, hashCode and
 * toString all cover the same six fields.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable(with = ReturnNationDetailSerializer::class)
class ReturnNationDetail {
	val countryId: Long?
	val citizenshipId: Long?
	val phoneRegex: String?
	val nationalIdRegex: String?
	val placeHolderText: String?
	val keyboardType: String?

	constructor(seen: Int,
	            countryId: Long?,
	            citizenshipId: Long?,
	            phoneRegex: String?,
	            nationalIdRegex: String?,
	            placeHolderText: String?,
	            keyboardType: String?) {
		// Bit n matches descriptor element n, from 0x1 for countryId through 0x20 for
		// keyboardType. Example: seen = 0x3 keeps the two ids and sets the four strings to null,
		// even if values were passed for them.
		if (seen and 0x1 == 0) {
			this.countryId = null
		} else {
			this.countryId = countryId
		}
		if (seen and 0x2 == 0) {
			this.citizenshipId = null
		} else {
			this.citizenshipId = citizenshipId
		}
		if (seen and 0x4 == 0) {
			this.phoneRegex = null
		} else {
			this.phoneRegex = phoneRegex
		}
		if (seen and 0x8 == 0) {
			this.nationalIdRegex = null
		} else {
			this.nationalIdRegex = nationalIdRegex
		}
		if (seen and 0x10 == 0) {
			this.placeHolderText = null
		} else {
			this.placeHolderText = placeHolderText
		}
		if (seen and 0x20 == 0) {
			this.keyboardType = null
		} else {
			this.keyboardType = keyboardType
		}
	}


	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReturnNationDetail) return false

		if (countryId != other.countryId) return false
		if (citizenshipId != other.citizenshipId) return false
		if (phoneRegex != other.phoneRegex) return false
		if (nationalIdRegex != other.nationalIdRegex) return false
		if (placeHolderText != other.placeHolderText) return false
		return keyboardType == other.keyboardType
	}


	/**
	 * A 31-based fold in declaration order with 0 for null, so an instance with every field null
	 * hashes to 0.
	 */
	override fun hashCode(): Int {
		var result = countryId?.hashCode() ?: 0
		result = 31 * result + (citizenshipId?.hashCode() ?: 0)
		result = 31 * result + (phoneRegex?.hashCode() ?: 0)
		result = 31 * result + (nationalIdRegex?.hashCode() ?: 0)
		result = 31 * result + (placeHolderText?.hashCode() ?: 0)
		result = 31 * result + (keyboardType?.hashCode() ?: 0)
		return result
	}


	override fun toString(): String {
		return "ReturnNationDetail(countryId=$countryId, citizenshipId=$citizenshipId, phoneRegex=$phoneRegex, nationalIdRegex=$nationalIdRegex, placeHolderText=$placeHolderText, keyboardType=$keyboardType)"
	}

	companion object
}
