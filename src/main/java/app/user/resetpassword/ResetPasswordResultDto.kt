/*
 * Holds one optional Boolean, result; equality, hashing and the text form depend on that value
 * alone.
 */
package app.user.resetpassword

import kotlinx.serialization.Serializable

@Serializable(with = ResetPasswordResultDtoSerializer::class)
class ResetPasswordResultDto(mask: Int, result: Boolean?) {
    /**
     * Bit 0b1 marks that the key was read; mask 0 forces null.
     */
    val result: Boolean? = if (mask and 0b1 == 0) null else result

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetPasswordResultDto) return false
        val o = other
        return ((result == o.result))
    }

    override fun hashCode(): Int {
        val a = result
        return a?.hashCode() ?: 0
    }

    override fun toString(): String {
        val s1 = "ResetPasswordResultDto(result=" + result
        return "$s1)"
    }

    companion object
}
