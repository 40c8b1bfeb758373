/*
 * Request model holding six nullable strings: rCode, genTime, passToken, captchaID, captchaOutput
 * and lotNumber. Deserialization goes through the mask constructor, which demands all six keys.
 * The six-argument constructor builds the same object in code without any check. equals, hashCode
 * and toString cover all six fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ResetPasswordRecoveryRequestSerializer::class)
class ResetPasswordRecoveryRequest {
    val rCode: String?
    val genTime: String?
    val passToken: String?
    val captchaID: String?
    val captchaOutput: String?
    val lotNumber: String?

    constructor(mask: Int, rCode: String?, genTime: String?, passToken: String?, captchaID: String?, captchaOutput: String?, lotNumber: String?) {
        // 63 is 0b111111, one bit per field. For example, a payload missing lotNumber gives mask
        // 31; 63 and 31 is 31, so construction throws. A key present with a null value still sets
        // its bit and passes.
        if ((63 and mask) != 63) {
            throwMissingFieldException(mask, 63, ResetPasswordRecoveryRequestSerializer.descriptor)
        }
        this.rCode = rCode
        this.genTime = genTime
        this.passToken = passToken
        this.captchaID = captchaID
        this.captchaOutput = captchaOutput
        this.lotNumber = lotNumber
    }

    constructor(rCode: String?, genTime: String?, passToken: String?, captchaID: String?, captchaOutput: String?, lotNumber: String?) {
        this.rCode = rCode
        this.genTime = genTime
        this.passToken = passToken
        this.captchaID = captchaID
        this.captchaOutput = captchaOutput
        this.lotNumber = lotNumber
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordRecoveryRequest) return false
        val i1 = other
        return ((rCode == i1.rCode))
                && ((genTime == i1.genTime))
                && ((passToken == i1.passToken))
                && ((captchaID == i1.captchaID))
                && ((captchaOutput == i1.captchaOutput))
                && ((lotNumber == i1.lotNumber))
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with null
     * counting as 0, so field order changes the result.
     */
    override fun hashCode(): Int {
        val a3 = this.rCode
        val r1 = (a3?.hashCode() ?: 0) * 31
        val b = this.genTime
        val r2 = r1 + (b?.hashCode() ?: 0)
        val c = this.passToken
        val r3 = r2 * 31 + (c?.hashCode() ?: 0)
        val d = this.captchaID
        val r4 = r3 * 31 + (d?.hashCode() ?: 0)
        val e = this.captchaOutput
        val r5 = r4 * 31 + (e?.hashCode() ?: 0)
        val f = this.lotNumber
        return r5 * 31 + (f?.hashCode() ?: 0)
    }

    /**
     * Prints every field value as is, including passToken and captchaOutput.
     */
    override fun toString(): String {
        return "ResetPasswordRecoveryRequest(rCode=$rCode, genTime=$genTime, passToken=$passToken, " +
            "captchaID=$captchaID, captchaOutput=$captchaOutput, lotNumber=$lotNumber)"
    }

    companion object
}
