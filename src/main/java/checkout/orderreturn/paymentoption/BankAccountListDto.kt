/*
 * Holds an optional list of bank accounts under the JSON key bankAccountList, with equality and
 * hashing based on that list alone; the companion's serializers array supplies a lazily built list
 * serializer for it.
 */
package checkout.orderreturn.paymentoption

import kotlinx.serialization.builtins.ListSerializer
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BankAccountListDto(
	@SerialName("bankAccountList")
	val bankAccountList: ArrayList<BankAccountDto>? = null
) {
	companion object {

		@JvmField
		val serializers = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BankAccountDto.serializer()) })
	}
	override fun equals(other: Any?): Boolean {
		if(this===other) return true
		if(other !is BankAccountListDto) return false
		if(bankAccountList != other.bankAccountList) return false
		return true
	}

	override fun hashCode(): Int {
		return bankAccountList?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "BankAccountListDto(bankAccountList=$bankAccountList)"
	}

}
