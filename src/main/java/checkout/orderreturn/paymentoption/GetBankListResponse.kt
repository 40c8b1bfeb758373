/*
 * Wraps a response status, which is handed to BaseResponse, and an optional bank list under the
 * key bankList; serialization goes through GetBankListResponseSerializer.
 */
package checkout.orderreturn.paymentoption

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.builtins.ListSerializer
import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = GetBankListResponseSerializer::class)
class GetBankListResponse(
	status: ResponseStatus?,
	@SerialName("bankList")
	val bankList: ArrayList<BankDto>? = null
) : BaseResponse(status) {
	companion object {

		/**
		 * Indexed like the serializer's descriptor: slot 0 is null because status uses
		 * ResponseStatusSerializer directly, and slot 1 lazily builds the list serializer.
		 */
		@JvmField
		val serializers = arrayOf(
						null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(BankDto.serializer()) }
					)
	}
	/**
	 * Only bankList takes part in equals, hashCode and toString, so responses with equal lists but
	 * different status compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		if(this===other) return true
		if(other !is GetBankListResponse) return false
		if(bankList != other.bankList) return false
		return true
	}

	override fun hashCode(): Int {
		return bankList?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "GetBankListResponse(bankList=$bankList)"
	}

}
