/*
 * Holds the result of a shopper profile update on top of BaseResponse. Construction rejects any
 * mask that lacks the result bit, and equality, hash and text form are based on result alone.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.network.model.BaseResponse
import app.network.model.ResponseStatus

@Serializable(with = UpdateShopperProfileInfoResponseSerializer::class)
public class UpdateShopperProfileInfoResponse(
    seenMask: Int,
    status: ResponseStatus?,
    val result: ResultResponse?
) : BaseResponse(seenMask, status) {
    init {
        // "result" (bit 1) is required
        if (2 != (seenMask and 2)) {
            // Any caller, not only the serializer, must pass a mask with bit 2 set: mask 1 throws,
            // while 2 or 3 pass.
            throwMissingFieldException(seenMask, 2, UpdateShopperProfileInfoResponseSerializer.descriptor)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateShopperProfileInfoResponse) {
            return false
        }
        // status is not compared, so two responses with equal result but different status are
        // equal.
        return result == other.result
    }

    override fun hashCode(): Int {
        return result?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UpdateShopperProfileInfoResponse(result=" + result + ")"
    }
}
