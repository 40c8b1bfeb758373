/*
 * Hand-written kotlinx.serialization serializer for CountyDto over four optional, nullable keys:
 * countyId and id as Long, name as String and selected as Boolean. Encoding writes the fields in
 * descriptor order and skips nulls unless the format asks for defaults. Decoding reads keys in
 * whatever order they arrive, keeps the latest value of each, and builds a CountyDto once the
 * decoder reports DECODE_DONE. The addElement order, the indices in every encode and decode call,
 * and the childSerializers array must all agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CountyDtoSerializer : GeneratedSerializer<CountyDto> {
    /**
     * The count 4 must match the four addElement calls. isOptional lets any key be missing from
     * the input without raising an error.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.address.CountyDto",
            this@CountyDtoSerializer,
            4
        ) {
            init {
                addElement("countyId", isOptional = true)
                addElement("id", isOptional = true)
                addElement("name", isOptional = true)
                addElement("selected", isOptional = true)
            }
        }

    override fun serialize(encoder: Encoder, obj: CountyDto) {
        // Example: for an object whose countyId is 5 and name is "A", with id and selected null, a
        // format that omits defaults writes only elements 0 and 2.
        var elementIndex = 0
        val output = encoder.beginStructure(descriptor)
        output.run {
            // Null elements are written only when the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.countyId != null)
                encodeNullableSerializableElement(descriptor,0,Long.serializer(),obj.countyId)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.id != null)
                encodeNullableSerializableElement(descriptor,1,Long.serializer(),obj.id)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.name != null)
                encodeNullableSerializableElement(descriptor,2,String.serializer(),obj.name)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.selected != null)
                encodeNullableSerializableElement(descriptor,3,Boolean.serializer(),obj.selected)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CountyDto {
        var index: Int
        var countyId: Long? = null
        var id: Long? = null
        var name: String? = null
        var selected: Boolean? = null

        val input = decoder.beginStructure(descriptor)
        loop@while (true){
            // Each key maps to its descriptor index. A repeated key is decoded again with the
            // earlier value passed in, and for these primitive serializers the later value wins.
            // Any index other than 0 to 3 or DECODE_DONE throws.
            index = input.decodeElementIndex(descriptor)
            when(index){
                0 -> {
                    countyId = input.decodeNullableSerializableElement(descriptor,0,Long.serializer(),countyId)
                }
                1 -> {
                    id = input.decodeNullableSerializableElement(descriptor,1,Long.serializer(),id)
                }
                2 -> {
                    name = input.decodeNullableSerializableElement(descriptor,2,String.serializer(),name)
                }
                3 -> {
                    selected = input.decodeNullableSerializableElement(descriptor,3,Boolean.serializer(),selected)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)

        // The arguments are positional and must follow CountyDto's constructor order. Every bit of
        // the mask is set: a key that was absent left its value null already.
        return CountyDto(0b1111, selected, countyId, id, name)
    }

    /**
     * Element types in descriptor index order, wrapped as nullable to match the nullable fields.
     * The plugin descriptor builds its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
     Long.serializer().nullable,
     Long.serializer().nullable,
     String.serializer().nullable,
     Boolean.serializer().nullable
    )

}
