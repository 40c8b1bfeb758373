/*
 * Holds a nullable code and message, exposed only through the ErrorDetail getters, and is
 * serialized by ResponseStatusSerializer.
 */
package app.network.model

import kotlinx.serialization.Serializable
import result.ErrorDetail

@Serializable(with = ResponseStatusSerializer::class)
data class ResponseStatus(
    private val code: Int?,
    private val message: String?
) : ErrorDetail {

    override fun getMessage() = message

    override fun getCode() = code
}
