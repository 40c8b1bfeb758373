/*
 * Converts ContactSubTopicResponse with a descriptor of two optional elements: status at index 0
 * and the sub-topic list at index 1, under the key contactSubTopics. The list serializer comes
 * from slot 1 of the response's companion lazySerializers array, a lazily created ListSerializer
 * of ContactSubTopicDto. Slot 0 is null, and status goes through ResponseStatusSerializer
 * directly. deserialize gathers both elements with a presence mask and passes the mask, the status
 * and the list to the response's constructor. serialize hands index 0 to BaseResponse.writeSelf
 * and writes the list itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contactform2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object ContactSubTopicResponseSerializer : GeneratedSerializer<ContactSubTopicResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.contactform.ContactSubTopicResponse",
            this,
            2,
        ).apply {
            addElement("status", true)
            addElement("contactSubTopics", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! on slot 1 throws if that slot is null. The PUBLICATION lazy may run its
        // initializer more than once under contention, but every caller gets the one stored
        // serializer.
        val lazyList = ContactSubTopicResponse.lazySerializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            (lazyList[1]!!.value as KSerializer<List<ContactSubTopicDto>>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ContactSubTopicResponse {
        val desc: SerialDescriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        val lazyList = ContactSubTopicResponse.lazySerializers
        var statusObj: ResponseStatus? = null
        var subTopicList: List<ContactSubTopicDto>? = null
        // Example: an empty contactSubTopics array gives seen 2 and an empty list, while a missing
        // key leaves bit 2 clear and the list null.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> keepReading = false
                0 -> {
                    statusObj = dec.decodeNullableSerializableElement(desc, 0, ResponseStatusSerializer, statusObj)
                    seen = seen or 1
                }
                1 -> {
                    subTopicList =
                        dec.decodeNullableSerializableElement(
                            desc,
                            1,
                            lazyList[1]!!.value as DeserializationStrategy<List<ContactSubTopicDto>?>,
                            subTopicList,
                        )
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)
        return ContactSubTopicResponse(seen, statusObj, subTopicList)
    }

    override fun serialize(encoder: Encoder, value: ContactSubTopicResponse) {
        val subTopicList = value.subTopicList
        val desc: SerialDescriptor = descriptor
        val enc: CompositeEncoder = encoder.beginStructure(desc)
        // Index 0 is not written in this method; writeSelf is called first on the same encoder, so
        // the elements go out in index order.
        BaseResponse.writeSelf(value, enc, desc)
        val lazyList = ContactSubTopicResponse.lazySerializers
        // A null list is left out unless shouldEncodeElementDefault(desc, 1) returns true.
        if (enc.shouldEncodeElementDefault(desc, 1) || subTopicList != null) {
            enc.encodeNullableSerializableElement(
                desc,
                1,
                lazyList[1]!!.value as SerializationStrategy<List<ContactSubTopicDto>?>,
                subTopicList,
            )
        }
        enc.endStructure(desc)
    }
}
