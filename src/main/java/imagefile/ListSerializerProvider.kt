@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package imagefile

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The descriptors that the JSON element's descriptor defers to (app.navigation4.SwitchFunction,
 * case 12), by [kind]: 21 a primitive, 22 null, 23 a literal, 24 an object, 25 an array.
 */
class ListSerializerProvider(private val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        21 -> JsonPrimitive.serializer().descriptor
        22 -> JsonNull.serializer().descriptor
        23 -> JsonLiteralSerializer.descriptor
        24 -> JsonObject.serializer().descriptor
        25 -> JsonArray.serializer().descriptor
        else -> throw IllegalArgumentException("ListSerializerProvider: no descriptor of kind $kind")
    }
}
