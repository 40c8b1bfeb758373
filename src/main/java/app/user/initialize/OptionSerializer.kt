/*
 * Reads and writes Option as a structure with a single optional element, optionId, at index 0.
 * Decoding loops until DECODE_DONE, keeps null when the key is absent and throws for any other
 * index. Encoding writes the id unless it is null and the encoder skips defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.initialize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object OptionSerializer : GeneratedSerializer<Option> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.initialize.Option",this,1).apply{
            addElement("optionId",
                true
            )
        }


    /**
     * The single nullable Long serializer lines up with element 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer.nullable
        )
    }

    /**
     * For example, {"optionId":5} gives Option(5), while {} never reaches the index 0 branch and
     * gives Option(null).
     */
    override fun deserialize(decoder: Decoder): Option {
        var optionId: Long? = null

        val dec = decoder.beginStructure(descriptor)
        var more = true
        while(more){
            when(val index = dec.decodeElementIndex(descriptor)){
                0 -> optionId = dec.decodeNullableSerializableElement(descriptor,index,LongSerializer,optionId)
                CompositeDecoder.DECODE_DONE -> more = false
                else -> throw UnknownFieldException(index)

            }
        }
        dec.endStructure(descriptor)

        return Option(optionId = optionId)


    }

    override fun serialize(encoder: Encoder, value: Option) {
        val output = encoder.beginStructure(descriptor)
        with(value){
            // The key is written only when output.shouldEncodeElementDefault is true or optionId is non-null.
            // Otherwise a null id is omitted.
            if(output.shouldEncodeElementDefault(descriptor, 0) || optionId != null){
                output.encodeNullableSerializableElement(descriptor,0,LongSerializer,optionId)
            }
        }
        // endStructure closes the object opened by beginStructure, whether or not the id was
        // written.
        output.endStructure(descriptor)
    }

}
