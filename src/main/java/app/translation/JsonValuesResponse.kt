/*
 * Kotlinx-serializable response carrying an optional string-to-string map and an optional version
 * number, both null when the payload omits them.
 */
package app.translation

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.multilanguage.data.model.JsonValuesResponse")
data class JsonValuesResponse(
    val languageValues: Map<String, String>? = null,
    val languageTranslationVersion: Long? = null
) : BaseResponse()
