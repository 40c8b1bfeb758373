package app.user.initialize

import dx0.KSerializer
import dx0.UnknownFieldException
import fx0.SerialDescriptor
import gx0.CompositeDecoder
import gx0.Decoder
import gx0.Encoder
import hx0.GeneratedSerializer
import hx0.LongSerializer
import hx0.PluginGeneratedSerialDescriptor
import app.view2.nullable

object OptionSerializer : GeneratedSerializer<Option> {
    /**
     * There is one optional element at index 0, and a missing "optionId" key decodes to null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.initialize.Option",this,1).apply{
            addElement("optionId",
                true
            )
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Option {
        var optionId: Long? = null

        val dec = decoder.beginStructure(descriptor)
        var more = true
        while(more){
            // Any index other than 0 throws UnknownFieldException.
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
            // The key is written only when output.g(descriptor) is true or optionId is non-null.
            // Otherwise a null id is omitted.
            if(output.g(descriptor) || optionId != null){
                output.encodeNullableSerializableElement(descriptor,0,LongSerializer,optionId)
            }
        }
        output.endStructure(descriptor)
    }

}
