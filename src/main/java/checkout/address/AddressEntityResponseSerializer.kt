/*
 * Converts AddressEntityResponse to and from a kotlinx.serialization format by hand, as two
 * optional, nullable elements: status at index 0 and locationEntities at index 1. The descriptor
 * fixes those indexes, and serialize, deserialize and childSerializers all refer to elements by
 * them, so all three must change whenever the element order does. Encoding passes the status
 * element to BaseResponse.writeSelf and then writes the list itself. Decoding accepts keys in any
 * order and builds the response only after the last one. The file-level suppression lets this code
 * use declarations that are otherwise invisible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer is internal API, and shouldEncodeElementDefault and the element-level encode
 * calls are experimental, so both opt-ins are needed for this to compile.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AddressEntityResponseSerializer : GeneratedSerializer<AddressEntityResponse> {
    /**
     * Element names come from property references, so renaming status or locationEntities also
     * renames the wire key. isOptional lets a payload leave out either key without a missing-field
     * error.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.AddressEntityResponse") {
            element(
                elementName = BaseResponse::status.name,
                descriptor = ResponseStatusSerializer.nullable.descriptor,
                isOptional = true,
                annotations = emptyList()
            )
            element(
                elementName = AddressEntityResponse::locationEntities.name,
                descriptor = ListSerializer(LocationEntitySerializer.nullable).nullable.descriptor,
                isOptional = true,
                annotations = emptyList()
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: AddressEntityResponse
    ) {
        val localDesc = descriptor
        val output = encoder.beginStructure(localDesc)
        // Items are nullable, so a list such as [a, null] keeps its null entry in place when
        // encoded and decoded.
        val locationEntitiesSerializer = ListSerializer(LocationEntitySerializer.nullable)
        // The inherited status field is written by the base class.
        BaseResponse.writeSelf(value, output, localDesc)
        // A null list is written only if the format asks for defaults. With Json and
        // encodeDefaults off, a null list produces no locationEntities key, and decoding that
        // output gives null again.
        if (
            output.shouldEncodeElementDefault(localDesc, 1)
            ||
            value.locationEntities != null
        ) {
            output.encodeNullableSerializableElement(
                localDesc,
                1,
                locationEntitiesSerializer,
                value.locationEntities
            )
        }
        output.endStructure(localDesc)
    }

    override fun deserialize(decoder: Decoder): AddressEntityResponse {
        var status: ResponseStatus? = null
        var locationEntities: List<LocationEntity?>? = null
        val localDesc = descriptor
        val input = decoder.beginStructure(localDesc)
        var readAll = false
        while (!readAll) {
            val index = input.decodeElementIndex(localDesc)
            when {
                // -1 is the decoder's end-of-structure signal and the only way out of this loop.
                index == -1 -> readAll = true
                else -> {
                    val fieldIndex = index
                    val previousStatus = status
                    when (fieldIndex) {
                        0 -> {
                            val currentStatus = previousStatus as? ResponseStatus
                            // If the same key appears twice, it is decoded again with the earlier
                            // value passed in, and the new result replaces it.
                            status = input.decodeNullableSerializableElement(
                                localDesc,
                                0,
                                ResponseStatusSerializer,
                                currentStatus
                            )
                        }
                        1 -> {
                            val previousEntities = locationEntities
                            locationEntities = input.decodeNullableSerializableElement(
                                localDesc,
                                1,
                                ListSerializer(LocationEntitySerializer.nullable),
                                previousEntities
                            )
                        }
                        else -> throw UnknownFieldException(fieldIndex)
                    }
                }
            }
        }
        input.endStructure(localDesc)
        // The constructor is called by position, so status must stay first and the list second.
        return AddressEntityResponse(status, locationEntities)
    }

    /**
     * Same order and nullability as the descriptor: entry 0 is status and entry 1 is the list.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ResponseStatusSerializer.nullable,
            ListSerializer(LocationEntitySerializer.nullable).nullable
        )
}
