/*
 * Carries one bank record with six optional fields, all defaulting to null, and defines value
 * equality, hashing and a readable string over every field.
 */
package checkout.orderreturn.paymentoption

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BankDto(
	@SerialName("bankCode")
	val bankCode: String? = null,
	@SerialName("bankId")
	val bankId: Long? = null,
	@SerialName("bankName")
	val bankName: String? = null,
	@SerialName("countryId")
	val countryId: Long? = null,
	@SerialName("id")
	val id: Double? = null,
	@SerialName("recordDate")
	val recordDate: String? = null
) {
	companion object {
	}
	/**
	 * Compares field by field and stops at the first difference; the boxed comparison of id also
	 * treats 0.0 and -0.0 as different.
	 */
	override fun equals(other: Any?): Boolean {
		if(this===other) return true
		if(other !is BankDto) return false
		if(bankCode != other.bankCode) return false
		if(bankId != other.bankId) return false
		if(bankName != other.bankName) return false
		if(countryId != other.countryId) return false
		// compare boxed values, so NaN equals NaN
		if(id as Any? != other.id as Any?) return false
		if(recordDate != other.recordDate) return false
		return true
	}

	override fun hashCode(): Int {
		// Combines the six field hashes with the usual 31 multiplier, counting null as 0, so the
		// result agrees with equals; Double.hashCode also tells 0.0 from -0.0.
		var result = bankCode?.hashCode() ?: 0
		result = 31 * result + (bankId?.hashCode() ?: 0)
		result = 31 * result + (bankName?.hashCode() ?: 0)
		result = 31 * result + (countryId?.hashCode() ?: 0)
		result = 31 * result + (id?.hashCode() ?: 0)
		result = 31 * result + (recordDate?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "BankDto(bankCode=$bankCode, bankId=$bankId, bankName=$bankName, countryId=$countryId, id=$id, recordDate=$recordDate)"
	}

}
