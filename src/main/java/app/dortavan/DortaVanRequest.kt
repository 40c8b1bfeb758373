/*
 * Holds five optional order fields that DortaVanRequestSerializer writes and reads. The primary
 * constructor takes them in its own order, while equality, hashing and the text form follow the
 * serializer's element order (shippingListNo, dortaVanProcess, orderId, orderNumber, customerId).
 * The serializer builds instances through the mask constructor, passing what it decoded together
 * with the bits of the elements it saw.
 */
package app.dortavan

import kotlinx.serialization.Serializable

/**
 * The mask bits are 1 for shippingListNo, 2 for dortaVanProcess, 4 for orderId, 8 for
 * orderNumber and 0x10 for customerId, matching the serializer's element indices.
 */
@Serializable(with = DortaVanRequestSerializer::class)
class DortaVanRequest(
        val dortaVanProcess: Boolean?,
        val orderId: Long?,
        val customerId: Long?,
        val shippingListNo: String?,
        val orderNumber: String?
) {
    // 역직렬화용: 비트 마스크에 표시된 필드만 사용하고 나머지는 null로 둡니다.
    constructor(
            seen: Int,
            dortaVanProcess: Boolean?,
            orderId: Long?,
            customerId: Long?,
            shippingListNo: String?,
            orderNumber: String?
    ) : this(
            if ((seen and 2) == 0) null else dortaVanProcess,
            if ((seen and 4) == 0) null else orderId,
            if ((seen and 0x10) == 0) null else customerId,
            if ((seen and 1) == 0) null else shippingListNo,
            if ((seen and 8) == 0) null else orderNumber
    )

    companion object {
    }

    /**
     * Compares all five fields one by one with nullable equality, so two nulls match and a null
     * never matches a value.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is DortaVanRequest) {
            return false
        }
        val obj2: DortaVanRequest = obj
        if (this.shippingListNo != obj2.shippingListNo) {
            return false
        }
        if (this.dortaVanProcess != obj2.dortaVanProcess) {
            return false
        }
        if (this.orderId != obj2.orderId) {
            return false
        }
        if (this.orderNumber != obj2.orderNumber) {
            return false
        }
        return if (this.customerId != obj2.customerId) false else true
    }

    /**
     * Folds the fields in element order with a multiplier of 31, and a null field adds 0. Example:
     * orderId = 1 and all else null gives 0, 0, 1, 31, 961.
     */
    override fun hashCode(): Int {
        val hashCode: Int = (((((this.shippingListNo?.hashCode()
                ?: 0) * 31 + (this.dortaVanProcess?.hashCode()
                ?: 0)) * 31 + (this.orderId?.hashCode()
                ?: 0)) * 31 + (this.orderNumber?.hashCode()
                ?: 0)) * 31 + (this.customerId?.hashCode() ?: 0))
        return hashCode
    }

    /**
     * Prints the fields in element order, and a null field shows as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("DortaVanRequest(shippingListNo=")
        sb.append(this.shippingListNo)
        sb.append(", dortaVanProcess=")
        sb.append(this.dortaVanProcess)
        sb.append(", orderId=")
        sb.append(this.orderId)
        sb.append(", orderNumber=")
        sb.append(this.orderNumber)
        sb.append(", customerId=")
        sb.append(this.customerId)
        sb.append(")")
        return sb.toString()
    }
}
