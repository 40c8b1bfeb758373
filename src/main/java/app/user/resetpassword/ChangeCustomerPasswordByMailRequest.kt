/*
 * Request model with three nullable strings: activationCode, passwordNew and rCode. The mask
 * constructor serves deserialization: it requires bits 0b010 and 0b100 and keeps activationCode
 * only when bit 0b001 is set. The two-argument constructor builds a request in code and leaves
 * activationCode null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ChangeCustomerPasswordByMailRequestSerializer::class)
class ChangeCustomerPasswordByMailRequest {
    val activationCode: String?
    val passwordNew: String?
    val rCode: String?

    constructor(mask: Int, activationCode: String?, passwordNew: String?, rCode: String?) {
        // 6 is 0b110. For example, mask 0b011 lacks rCode, 6 and 3 gives 2, and
        // throwMissingFieldException reports the missing field through the descriptor.
        if ((6 and mask) != 6) {
            throwMissingFieldException(mask, 6, ChangeCustomerPasswordByMailRequestSerializer.descriptor)
        }
        this.activationCode = if (mask and 1 == 0) null else activationCode
        this.passwordNew = passwordNew
        this.rCode = rCode
    }

    constructor(passwordNew: String?, rCode: String?) {
        activationCode = null
        this.passwordNew = passwordNew
        this.rCode = rCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeCustomerPasswordByMailRequest) return false
        val f = other
        return ((activationCode == f.activationCode))
                && ((passwordNew == f.passwordNew))
                && ((rCode == f.rCode))
    }

    /**
     * Folds the three hashes with multiplier 31, with null counting as 0, over the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        val a = this.activationCode
        val ac = (a?.hashCode() ?: 0) * 31
        val b = this.passwordNew
        val bp = ac + (b?.hashCode() ?: 0)
        val ca = this.rCode
        return bp * 31 + (ca?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ChangeCustomerPasswordByMailRequest(activationCode=$activationCode, passwordNew=$passwordNew, rCode=$rCode)"
    }

    companion object
}
