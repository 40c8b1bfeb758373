/*
 * Converts NorbeVelRequest to and from kotlinx.serialization formats as four optional elements.
 * deserialize reads elements in whatever order the decoder reports them and records each seen
 * index as a bit: customerId 1, size 2, page 4, filters 8. It then hands that mask to
 * NorbeVelRequest's mask constructor. serialize writes each field that is non-null, or that the
 * encoder wants written as a default. Element 3 uses the lazily built list serializer from
 * NorbeVelRequest.serializers, which wraps NorbeVelFiltersDtoSerializer, so each filter and its
 * nested items pass through that serializer in both directions.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.norbevel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes NorbeVelRequest as four optional, nullable elements: customerId, size,
 * page and filters, at indices 0..3.
 */
internal object NorbeVelRequestSerializer :
    GeneratedSerializer<NorbeVelRequest> {
    /**
     * Elements are registered in index order, and the count 4 must equal the number of addElement
     * calls. The true flag makes each key optional, so a payload missing any of them still
     * decodes.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.norbeVel.NorbeVelRequest",
            this, 4
        )
        serialDescriptor.addElement("customerId", true)
        serialDescriptor.addElement("size", true)
        serialDescriptor.addElement("page", true)
        serialDescriptor.addElement("filters", true)
        serialDescriptor
    }

    /**
     * Entries follow indices 0 to 3. The !! on slot 3 relies on the companion array's last slot
     * being filled; the three slots before it are null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializerArr = NorbeVelRequest.serializers
        return arrayOf(
            LongSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            (serializerArr[3]!!.value as KSerializer<List<NorbeVelFiltersDto>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): NorbeVelRequest {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        val serializerArr = NorbeVelRequest.serializers
        var decoding = true
        // Presence mask, one bit per element index. A field whose bit stays clear ends up null in
        // the constructed request.
        var i = 0
        var customerId: Long? = null
        var size: Int? = null
        var page: Int? = null
        var filters: List<NorbeVelFiltersDto>? = null
        while (decoding) {
            // Indices arrive in payload order. DECODE_DONE ends the loop, and any index outside 0
            // to 3 throws UnknownFieldException.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // Decoded with LongSerializer, so an id larger than the Int range is kept as
                    // it is.
                    customerId = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        LongSerializer,
                        customerId
                    )
                    // Worked example: {"size":20,"page":2} sets bits 2 and 4, so i = 6; customerId
                    // and filters stay null.
                    i = i or 1
                }
                1 -> {
                    size = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        IntSerializer,
                        size
                    )
                    i = i or 2
                }
                2 -> {
                    page = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        IntSerializer,
                        page
                    )
                    i = i or 4
                }
                3 -> {
                    // Each filter decodes through NorbeVelFiltersDtoSerializer, including
                    // its nested items.
                    filters = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        serializerArr[3]!!.value as DeserializationStrategy<List<NorbeVelFiltersDto>?>,
                        filters
                    )
                    // The bit is set even if filters decoded as null, and then the constructor
                    // stores null either way.
                    i = i or 8
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Must run after the loop and before construction, so the decoder completes this object
        // first.
        beginStructure.endStructure(serialDesc)
        // The mask must come first. Its bits line up with the constructor's checks: 1 for
        // customerId, 2 size, 4 page, 8 filters.
        return NorbeVelRequest(i, customerId, size, page, filters)
    }

    /**
     * Writes elements 0 to 3 in index order inside one structure, and closes it at the end.
     */
    override fun serialize(encoder: Encoder, value: NorbeVelRequest) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        val serializerArr = NorbeVelRequest.serializers
        // A null customerId is skipped unless shouldEncodeElementDefault returns true for index 0;
        // in that case a null is written explicitly.
        if ((beginStructure.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || (value.customerId != null))
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                LongSerializer,
                value.customerId
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || (value.size != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                IntSerializer,
                value.size
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || (value.page != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                IntSerializer,
                value.page
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || (value.filters != null)
        ) {
            // A non-null empty list is written as an empty list, and each filter is encoded by
            // NorbeVelFiltersDtoSerializer.
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                3,
                serializerArr[3]!!.value as SerializationStrategy<List<NorbeVelFiltersDto>>,
                value.filters
            )
        }
        // Closes the structure after the last element write.
        beginStructure.endStructure(serialDesc)
    }
}
