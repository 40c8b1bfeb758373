/*
 * Holds a response with a required list of LiveSuperAppDto on top of the status kept by
 * BaseResponse, and checks the serializer's presence mask during construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializable(with = SuperAppListResponseSerializer::class)
class SuperAppListResponse(seen: Int, status: ResponseStatus?, result: List<LiveSuperAppDto>?) : BaseResponse(seen, status) {
    val result: List<LiveSuperAppDto>
    /**
     * Bit 2 of seen marks result as read. For example, seen = 1 (only status present) gives 1 and
     * 2 = 0, so construction throws a missing-field exception built from the serializer's
     * descriptor.
     */
    init {
        // result is a required element
        if (2 != (seen and 2)) {
            throwMissingFieldException(seen, 2, SuperAppListResponseSerializer.descriptor)
        }
        this.result = result!!
    }

    /**
     * Equality and hashCode look only at result, so two responses with different status but equal
     * lists compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuperAppListResponse) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "SuperAppListResponse(" +
                "result=$result" +
                ")"
    }

    companion object {
        /**
         * Entries line up with element indices: slot 0 (status) holds nothing, and slot 1 holds
         * the list serializer, built on first use. PUBLICATION lets racing threads each build one,
         * but only a single value is kept.
         */
        @JvmField
        val serializers = arrayOf(
            null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LiveSuperAppDto.serializer()) }
        )
    }
}
