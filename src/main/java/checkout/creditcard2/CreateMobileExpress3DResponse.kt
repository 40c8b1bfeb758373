/*
 * Holds the answer to a mobile payment request: an approval flag, an oid, a redirect URL or form,
 * a list of related payment request ids and a delay value. Values arrive through a constructor
 * that takes a presence mask built by CreateMobileExpress3DResponseSerializer. Bit 0x1 and status
 * are passed on to BaseResponse, and each later bit keeps its value only when it is set. The
 * companion's childSerializers array is shared with the serializer, which reads slot 5 from it for
 * the list.
 */
package checkout.creditcard2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus

@Serializable(with = CreateMobileExpress3DResponseSerializer::class)
class CreateMobileExpress3DResponse(
    bitMask: Int,
    status: ResponseStatus?,
    isApproved: Boolean?,
    oid: String?,
    redirectUrl: String?,
    redirectForm: String?,
    releatedPaymentRequestIds: List<*>?,
    threeDCompleteRequestDelay: Int?
) : BaseResponse(
    bitMask,
    status
){

    // A value whose bit is not set in the mask was absent from the input
    val isApproved: Boolean? = if ((bitMask and 0x2) == 0) null else isApproved
    /**
     * Bit 0x4 is element index 2 in the serializer's descriptor, and every bit here is 1 shl
     * index. With bitMask 0xC, only oid and redirectUrl keep their values and the other four
     * properties are null.
     */
    val oid: String? = if ((bitMask and 0x4) == 0) null else oid
    val redirectUrl: String? = if ((bitMask and 0x8) == 0) null else redirectUrl
    val redirectForm: String? = if ((bitMask and 0x10) == 0) null else redirectForm
    val releatedPaymentRequestIds: List<*>? = if ((bitMask and 0x20) == 0) null else releatedPaymentRequestIds
    val threeDCompleteRequestDelay: Int? = if ((bitMask and 0x40) == 0) null else threeDCompleteRequestDelay

    /**
     * Compares only the six properties declared in this class, stopping at the first difference;
     * status from BaseResponse takes no part in the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when {
            other !is CreateMobileExpress3DResponse -> false
            isApproved != other.isApproved -> false
            oid != other.oid -> false
            redirectUrl != other.redirectUrl -> false
            redirectForm != other.redirectForm -> false
            releatedPaymentRequestIds != other.releatedPaymentRequestIds -> false
            threeDCompleteRequestDelay != other.threeDCompleteRequestDelay -> false
            else -> true
        }
    }

    /**
     * Folds the same six properties as equals with the usual 31 multiplier, in the same order,
     * counting null as 0, so an instance with all six null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = isApproved?.hashCode() ?: 0
        result = 31 * result + (oid?.hashCode() ?: 0)
        result = 31 * result + (redirectUrl?.hashCode() ?: 0)
        result = 31 * result + (redirectForm?.hashCode() ?: 0)
        result = 31 * result + (releatedPaymentRequestIds?.hashCode() ?: 0)
        result = 31 * result + (threeDCompleteRequestDelay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateMobileExpress3DResponse(isApproved=${isApproved}, oid=${oid}, " +
                "redirectUrl=${redirectUrl}, redirectForm=${redirectForm}, " +
                "releatedPaymentRequestIds=${releatedPaymentRequestIds}, " +
                "threeDCompleteRequestDelay=${threeDCompleteRequestDelay})"
    }

    companion object {

        /**
         * Indexed like the descriptor's elements. Only slot 5 is filled, and both childSerializers
         * and deserialize read it with !!, so moving the list to another index means changing this
         * array too. PUBLICATION mode lets racing threads each build the list serializer, but all
         * of them then use the first one stored.
         */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            lazy(
                LazyThreadSafetyMode.PUBLICATION
            ) { ListSerializer(ReleatedPaymentRequestId.serializer()) },
            null
        )
    }
}
