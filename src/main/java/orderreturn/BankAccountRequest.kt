/*
 * Holds eleven nullable, read-only bank-account values for an order-return request, serialized
 * through BankAccountRequestSerializer. Callers can build it with the eight-argument constructor,
 * which leaves countrySelection, nameSurname and accountHolder null. The deserializer builds it
 * with the mask constructor instead, passing one bit for each element it read. Equality, hashing
 * and the text form all cover the same eleven fields, so two instances decoded from the same input
 * compare equal.
 */
package orderreturn

import kotlinx.serialization.Serializable

@Serializable(with = BankAccountRequestSerializer::class)
class BankAccountRequest {
	/**
	 * Every property is nullable and has no other default, so null stands both for an absent
	 * element and for an explicit null.
	 */
	val accountNumber: String?
	val accountOwner: String?
	val ibanNumber: String?
	val bankName: String?
	val nationalId: String?
	val bankCode: String?
	val bankSelection: String?
	val countrySelection: String?
	val nameSurname: String?
	val bankId: Long?
	val accountHolder: String?

	constructor(accountNumber: String?,
	            accountOwner: String?,
	            ibanNumber: String?,
	            bankName: String?,
	            nationalId: String?,
	            bankCode: String?,
	            bankSelection: String?,
	            bankId: Long?) {
		this.accountNumber = accountNumber
		this.accountOwner = accountOwner
		this.ibanNumber = ibanNumber
		this.bankName = bankName
		this.nationalId = nationalId
		this.bankCode = bankCode
		this.bankSelection = bankSelection
		// countrySelection, nameSurname and accountHolder have no parameter here, so this path
		// always leaves them null.
		this.countrySelection = null
		this.nameSurname = null
		this.bankId = bankId
		this.accountHolder = null
	}

	/**
	 * Bit n of seen belongs to descriptor element n, from 0x1 for accountNumber up to 0x400 for
	 * accountHolder. A clear bit forces the field to null, whatever argument was passed. Example:
	 * input holding only ibanNumber and bankId gives seen = 0x4 or 0x200 = 0x204, so only those
	 * two fields keep their values.
	 */
	constructor(seen: Int,
	            accountNumber: String?,
	            accountOwner: String?,
	            ibanNumber: String?,
	            bankName: String?,
	            nationalId: String?,
	            bankCode: String?,
	            bankSelection: String?,
	            countrySelection: String?,
	            nameSurname: String?,
	            bankId: Long?,
	            accountHolder: String?) {
		if (seen and 0x1 == 0) {
			this.accountNumber = null
		} else {
			this.accountNumber = accountNumber
		}
		if (seen and 0x2 == 0) {
			this.accountOwner = null
		} else {
			this.accountOwner = accountOwner
		}
		if (seen and 0x4 == 0) {
			this.ibanNumber = null
		} else {
			this.ibanNumber = ibanNumber
		}
		if (seen and 0x8 == 0) {
			this.bankName = null
		} else {
			this.bankName = bankName
		}
		if (seen and 0x10 == 0) {
			this.nationalId = null
		} else {
			this.nationalId = nationalId
		}
		if (seen and 0x20 == 0) {
			this.bankCode = null
		} else {
			this.bankCode = bankCode
		}
		if (seen and 0x40 == 0) {
			this.bankSelection = null
		} else {
			this.bankSelection = bankSelection
		}
		if (seen and 0x80 == 0) {
			this.countrySelection = null
		} else {
			this.countrySelection = countrySelection
		}
		if (seen and 0x100 == 0) {
			this.nameSurname = null
		} else {
			this.nameSurname = nameSurname
		}
		if (seen and 0x200 == 0) {
			this.bankId = null
		} else {
			this.bankId = bankId
		}
		if (seen and 0x400 == 0) {
			this.accountHolder = null
		} else {
			this.accountHolder = accountHolder
		}
	}


	/**
	 * Compares all eleven fields with ==, so null equals only null and bankId is compared by
	 * value.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BankAccountRequest) return false

		if (accountNumber != other.accountNumber) return false
		if (accountOwner != other.accountOwner) return false
		if (ibanNumber != other.ibanNumber) return false
		if (bankName != other.bankName) return false
		if (nationalId != other.nationalId) return false
		if (bankCode != other.bankCode) return false
		if (bankSelection != other.bankSelection) return false
		if (countrySelection != other.countrySelection) return false
		if (nameSurname != other.nameSurname) return false
		if (bankId != other.bankId) return false
		return accountHolder == other.accountHolder
	}


	/**
	 * Folds the fields in declaration order as result = 31 * result + h, using 0 for null; an
	 * instance with every field null hashes to 0. The same fields feed equals, so equal instances
	 * get equal hashes.
	 */
	override fun hashCode(): Int {
		var result = accountNumber?.hashCode() ?: 0
		result = 31 * result + (accountOwner?.hashCode() ?: 0)
		result = 31 * result + (ibanNumber?.hashCode() ?: 0)
		result = 31 * result + (bankName?.hashCode() ?: 0)
		result = 31 * result + (nationalId?.hashCode() ?: 0)
		result = 31 * result + (bankCode?.hashCode() ?: 0)
		result = 31 * result + (bankSelection?.hashCode() ?: 0)
		result = 31 * result + (countrySelection?.hashCode() ?: 0)
		result = 31 * result + (nameSurname?.hashCode() ?: 0)
		result = 31 * result + (bankId?.hashCode() ?: 0)
		result = 31 * result + (accountHolder?.hashCode() ?: 0)
		return result
	}


	override fun toString(): String {
		return "BankAccountRequest(accountNumber=$accountNumber, accountOwner=$accountOwner, ibanNumber=$ibanNumber, bankName=$bankName, nationalId=$nationalId, bankCode=$bankCode, bankSelection=$bankSelection, countrySelection=$countrySelection, nameSurname=$nameSurname, bankId=$bankId, accountHolder=$accountHolder)"
	}

	companion object
}
