/*
 * Converts ReturnOptionDto to and from any kotlinx.serialization format as a structure of eight
 * nullable, optional elements with fixed indexes 0 to 7. The descriptor built in init fixes each
 * element's wire name and index. childSerializers, deserialize and serialize all rely on that same
 * index order. Reading collects each element into a local and records which ones appeared in a bit
 * mask, then builds the object once the decoder reports the end. Writing skips null elements
 * unless the encoder asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReturnOptionDtoSerializer : GeneratedSerializer<ReturnOptionDto> {
    /**
     * Assigned only in init, which runs on first access to the object, before any serialize or
     * deserialize call can read it.
     */
    override val descriptor: SerialDescriptor

    /**
     * The array order must match the descriptor's element indexes, since position i is taken as
     * the serializer for element i.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 3 of the class's serializers must hold the serializer for the messages list; the
        // unchecked cast fails only when that serializer is used, not here.
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = ReturnOptionDto.serializers
        return arrayOf<KSerializer<*>>(
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (lazySerializers[3]!!.value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            ReturnShippingCompanyDto.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ReturnOptionDto {
        // The descriptor is read once so that beginStructure, every element call and endStructure
        // all receive the same instance.
        val serialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = ReturnOptionDto.serializers
        // Every local starts null, so an element missing from the input reaches the constructor as
        // null, with its mask bit left clear.
        var id: Long? = null
        var title: String? = null
        var logoUrl: String? = null
        var messageList: List<ReturnOptionMessageDto>? = null
        var isStoreReturnCampaign: Boolean? = null
        var storeReturnCampaignMessage: String? = null
        var returnShippingCompanyModel: ReturnShippingCompanyDto? = null
        var hasSubReturnOptions: Boolean? = null
        // bit i is set once element i has been read
        var seenFields = 0
        var reading = true
        while (reading) {
            // The decoder reports elements in input order, not index order, and it may report the
            // same index more than once.
            val index: Int = composite.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded again with its earlier result available, and the later result
                    // replaces it.
                    id = composite.decodeNullableSerializableElement(serialDescriptor, 0, Long.serializer(), id)
                    seenFields = seenFields or 1
                }
                1 -> {
                    title = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), title)
                    seenFields = seenFields or 2
                }
                2 -> {
                    logoUrl = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), logoUrl)
                    seenFields = seenFields or 4
                }
                3 -> {
                    // The element serializer comes from the shared lazy slot 3, so it is created
                    // only when a message list is first read.
                    messageList = composite.decodeNullableSerializableElement(serialDescriptor, 3, lazySerializers[3]!!.value as DeserializationStrategy<List<ReturnOptionMessageDto>?>, messageList)
                    seenFields = seenFields or 8
                }
                4 -> {
                    isStoreReturnCampaign = composite.decodeNullableSerializableElement(serialDescriptor, 4, Boolean.serializer(), isStoreReturnCampaign)
                    seenFields = seenFields or 16
                }
                5 -> {
                    storeReturnCampaignMessage = composite.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), storeReturnCampaignMessage)
                    seenFields = seenFields or 32
                }
                6 -> {
                    returnShippingCompanyModel = composite.decodeNullableSerializableElement(serialDescriptor, 6, ReturnShippingCompanyDto.serializer(), returnShippingCompanyModel)
                    seenFields = seenFields or 64
                }
                7 -> {
                    hasSubReturnOptions = composite.decodeNullableSerializableElement(serialDescriptor, 7, Boolean.serializer(), hasSubReturnOptions)
                    seenFields = seenFields or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure must be closed before the object is built, so the decoder can finish
        // consuming its input.
        composite.endStructure(serialDescriptor)
        // Arguments follow the constructor's order, with the mask first and then the fields in
        // index order.
        return ReturnOptionDto(seenFields, id, title, logoUrl, messageList, isStoreReturnCampaign, storeReturnCampaignMessage, returnShippingCompanyModel, hasSubReturnOptions)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ReturnOptionDto) {
        // Every property is read into a local before the structure is opened, so each value is
        // read only once.
        val hasSubReturnOptions: Boolean? = value.hasSubReturnOptions
        val returnShippingCompanyModel: ReturnShippingCompanyDto? = value.returnShippingCompanyModel
        val storeReturnCampaignMessage: String? = value.storeReturnCampaignMessage
        val isStoreReturnCampaign: Boolean? = value.isStoreReturnCampaign
        val messageList: List<ReturnOptionMessageDto>? = value.messageList
        val logoUrl: String? = value.logoUrl
        val title: String? = value.title
        val id: Long? = value.id
        val serialDescriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = ReturnOptionDto.serializers
        // With an encoder that does not write defaults, a null id is left out completely. With one
        // that does, the key is written with a null value.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || id != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 0, Long.serializer(), id)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || title != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), title)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || logoUrl != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), logoUrl)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || messageList != null) {
            // The cast names a non-null list type, but the encodeNullable call still accepts null
            // and writes it as null when the check above lets it through.
            composite.encodeNullableSerializableElement(serialDescriptor, 3, lazySerializers[3]!!.value as SerializationStrategy<List<ReturnOptionMessageDto>>, messageList)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || isStoreReturnCampaign != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, Boolean.serializer(), isStoreReturnCampaign)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || storeReturnCampaignMessage != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), storeReturnCampaignMessage)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || returnShippingCompanyModel != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, ReturnShippingCompanyDto.serializer(), returnShippingCompanyModel)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || hasSubReturnOptions != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 7, Boolean.serializer(), hasSubReturnOptions)
        }
        // Closing the structure completes the output object. It runs even if every element was
        // skipped, which leaves an empty structure.
        composite.endStructure(serialDescriptor)
    }

    init {
        // The count of 8 must equal the number of addElement calls that follow and the size of the
        // childSerializers array.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.ReturnOptionDto", this, 8)
        // The true flag marks the element as optional, so formats do not require its key. Call
        // order sets the element index, here 0.
        pluginGeneratedSerialDescriptor.addElement("returnOptionId", true)
        pluginGeneratedSerialDescriptor.addElement("title", true)
        pluginGeneratedSerialDescriptor.addElement("logoUrl", true)
        // The wire key is "returnOptionMessages", the class's serial name, while the property is
        // messageList; renaming either side breaks existing payloads.
        pluginGeneratedSerialDescriptor.addElement("returnOptionMessages", true)
        pluginGeneratedSerialDescriptor.addElement("isStoreReturnCampaign", true)
        pluginGeneratedSerialDescriptor.addElement("storeReturnCampaignMessage", true)
        pluginGeneratedSerialDescriptor.addElement("returnShippingCompanyModel", true)
        pluginGeneratedSerialDescriptor.addElement("hasSubReturnOptions", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
