/*
 * Request body holding an optional BIN list; the companion keeps its list serializer in a lazily
 * built, index-keyed array that GetBankCardImagesRequestSerializer reads.
 */
package app.masterpass.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class GetBankCardImagesRequest(val binNumbers: List<String>? = null) {
    companion object {
        val serializers: Array<Lazy<KSerializer<List<String>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(String.serializer())
            }
        )
    }
}
