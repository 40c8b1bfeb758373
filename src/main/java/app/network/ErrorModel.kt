package app.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import result.ErrorType

/** The error part of an API answer: message and code, with the optional data and external code. */
@Serializable(with = ErrorSerializer::class)
class ErrorModel(
    var message: String? = null,
    var code: Int? = null,
) {
    var data: JsonElement? = null
    var externalCode: String? = null

    /** The message and code under the names the repositories' status mapping sets them by. */
    var title: String?
        get() = message
        set(value) {
            message = value
        }
    var errorCode: Int?
        get() = code
        set(value) {
            code = value
        }

    override fun toString(): String = "ErrorModel(message=$message, code=$code, externalCode=$externalCode)"

    companion object {
        /** The error of a failed call that came without a body; the message names its kind. */
        fun create(type: ErrorType): ErrorModel = ErrorModel(message = type.name)
    }
}
