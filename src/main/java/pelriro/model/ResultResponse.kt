/*
 * Wraps one nullable successCode. ResultResponseSerializer creates it through the secondary
 * constructor, which throws a missing-field error when bit 1 of seen is clear. An explicit null
 * passes, but a missing key does not.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ResultResponseSerializer::class)
data class ResultResponse (val successCode: Int?) {
    // Used by the serializer; successCode must have been read
    constructor(seen: Int, successCode: Int?) : this(successCode) {
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, ResultResponseSerializer.descriptor)
        }
    }
}
