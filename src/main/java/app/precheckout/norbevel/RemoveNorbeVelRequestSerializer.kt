// The descriptor, LongSerializer and UnknownFieldException are kotlinx.serialization's plugin-internal classes
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.precheckout.norbevel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Hand-written GeneratedSerializer for RemoveNorbeVelRequest in which index 0 is customerId and
 * index 1 is optionId across the descriptor, serialize, deserialize and childSerializers, so
 * changing one index means changing all four.
 */
object RemoveNorbeVelRequestSerializer : GeneratedSerializer<RemoveNorbeVelRequest> {
    override val descriptor: SerialDescriptor

    /**
     * The descriptor is given this object so it can resolve element descriptors through
     * childSerializers; both elements are marked optional, so a missing key decodes to null
     * instead of failing.
     */
    init {
        val generatedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.norbeVel.RemoveNorbeVelRequest", RemoveNorbeVelRequestSerializer, 2)
        generatedSerialDescriptor.addElement("customerId", true)
        generatedSerialDescriptor.addElement("optionId", true)
        descriptor = generatedSerialDescriptor
    }

    override fun serialize(encoder: Encoder, removecustomerpurchasedrequest: RemoveNorbeVelRequest) {
        val serialDescriptor = descriptor
        val removecustomerpurchasedrequest2: RemoveNorbeVelRequest = removecustomerpurchasedrequest
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // An element is written when the format asks for defaults or its value is non-null; for
        // example, customerId = 5 and optionId = null under Json's default settings encodes only
        // customerId.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || removecustomerpurchasedrequest2.customerId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer, removecustomerpurchasedrequest2.customerId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || removecustomerpurchasedrequest2.optionId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, LongSerializer, removecustomerpurchasedrequest2.optionId)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): RemoveNorbeVelRequest {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var customerId: Long? = null
        var decoding = true
        var optionId: Long? = null
        // Elements are read in whatever order the input gives until decodeElementIndex returns -1,
        // and any key never seen leaves its variable null.
        while (decoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    // For a Long element the last read is what is kept, so if a key repeats, the
                    // later value wins.
                    optionId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, LongSerializer, optionId)
                } else {
                    customerId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer, customerId)
                }
            } else {
                decoding = false
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Absent fields reach the constructor as null, which matches its defaults.
        return RemoveNorbeVelRequest(customerId, optionId)
    }

    /**
     * Nullable Long serializers listed in element-index order, customerId at 0 and optionId at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LongSerializer.nullable,
            LongSerializer.nullable
        )
    }
}
