/*
 * Defines a media record whose nine fields are all nullable, plus a hand-written
 * kotlinx.serialization serializer for it. The descriptor fixes the element order, and that order
 * gives the indexes 0 to 8 that deserialize and serialize use directly, so all three must be
 * changed together. Decoding opens a structure, fills one local variable per element until the
 * decoder reports it is done, then closes the structure and builds the record. Encoding writes a
 * field only when it is non-null or the format asks for defaults. LookListSerializer uses this
 * serializer for its nested defaultLookMedia element.
 */
package app.precheckout.combinelist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Every property defaults to null, and deserialize also leaves null for any key missing from the
 * input, so a missing key and an explicit null produce the same object.
 */
@Serializable(with = DefaultLookMediaSerializer::class)
data class DefaultLookMedia(
    val dateCreated: String? = null,
    val isDefault: Boolean? = null,
    val lastSyncTime: String? = null,
    val lookID: Long? = null,
    val lookMediaID: Long? = null,
    val mediaPath: String? = null,
    val mediaSize: Long? = null,
    val mediaWidth: Long? = null,
    val parentLookMediaID: Long? = null
)

object DefaultLookMediaSerializer : KSerializer<DefaultLookMedia> {

    /**
     * The element names are the keys read and written by the format, and isOptional = true lets
     * each key be absent. An element's position in this block is the index the when branches and
     * the encode calls use for it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.lcw.feature.precheckout.data.model.combineList.DefaultLookMedia"
    ) {
        element(
            "dateCreated",
            String.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "isDefault",
            Boolean.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "lastSyncTime",
            String.serializer().nullable.descriptor,
            isOptional = true
        )
        element("lookID", Long.serializer().nullable.descriptor, isOptional = true)
        element(
            "lookMediaID",
            Long.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "mediaPath",
            String.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "mediaSize",
            Long.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "mediaWidth",
            Long.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "parentLookMediaID",
            Long.serializer().nullable.descriptor,
            isOptional = true
        )
    }

    override fun deserialize(decoder: Decoder): DefaultLookMedia {
        // The parameter is shadowed by the CompositeDecoder that beginStructure returns. Every
        // element read and the final endStructure must go through this object.
        val decoder = decoder.beginStructure(descriptor)
        var dateCreated: String? = null
        var isDefault: Boolean? = null
        var lastSyncTime: String? = null
        var lookID: Long? = null
        var lookMediaID: Long? = null
        var mediaPath: String? = null
        var mediaSize: Long? = null
        var mediaWidth: Long? = null
        var parentLookMediaID: Long? = null
        // decodeElementIndex returns the descriptor index of the next key in whatever order the
        // input holds them, so each branch only stores its value. A repeated key is decoded again
        // with the earlier value passed in as the previous one. An index of -1 means no elements
        // are left and breaks the loop; any index outside 0 to 8 throws SerializationException.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    dateCreated = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), dateCreated)
                }

                1 -> {
                    // The literal 1 is used here instead of index; the two are equal because this
                    // branch runs only when index is 1.
                    isDefault = decoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isDefault)
                }

                2 -> {
                    lastSyncTime = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), lastSyncTime)
                }

                3 -> {
                    lookID = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), lookID)
                }

                4 -> {
                    lookMediaID = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), lookMediaID)
                }

                5 -> {
                    mediaPath = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), mediaPath)
                }

                6 -> {
                    mediaSize = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), mediaSize)
                }

                7 -> {
                    mediaWidth = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), mediaWidth)
                }

                8 -> {
                    parentLookMediaID = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), parentLookMediaID)
                }

                -1 -> break

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // endStructure runs only after the loop has ended, so the format can consume the end of
        // the object before the caller reads on.
        decoder.endStructure(descriptor)
        // Any field the loop never saw stays null. For example, input holding only mediaPath and
        // mediaSize gives a record with those two set and the other seven null.
        return DefaultLookMedia(
            dateCreated = dateCreated,
            isDefault = isDefault,
            lastSyncTime = lastSyncTime,
            lookID = lookID,
            lookMediaID = lookMediaID,
            mediaPath = mediaPath,
            mediaSize = mediaSize,
            mediaWidth = mediaWidth,
            parentLookMediaID = parentLookMediaID
        )
    }

    override fun serialize(encoder: Encoder, value: DefaultLookMedia) {
        // Every element write below goes through this composite encoder, which endStructure closes
        // at the end.
        val output = encoder.beginStructure(descriptor)
        val obj = value

        // Each of the nine blocks follows the same rule: write the field if the format requests
        // default values or the field is non-null. For example, with defaults not requested,
        // DefaultLookMedia(lookID = 5) writes only the lookID element. With defaults requested,
        // all nine are passed to the format, which may write the eight empty ones as null.
        if (output.shouldEncodeElementDefault(
                descriptor,
                0
            ) || obj.dateCreated != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.dateCreated)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                1
            ) || obj.isDefault != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), obj.isDefault)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                2
            ) || obj.lastSyncTime != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.lastSyncTime)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                3
            ) || obj.lookID != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), obj.lookID)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                4
            ) || obj.lookMediaID != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), obj.lookMediaID)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                5
            ) || obj.mediaPath != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), obj.mediaPath)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                6
            ) || obj.mediaSize != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), obj.mediaSize)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                7
            ) || obj.mediaWidth != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), obj.mediaWidth)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                8
            ) || obj.parentLookMediaID != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 8, Long.serializer(), obj.parentLookMediaID)
        }

        // Closes the object opened by beginStructure; every element must already be written by
        // this point.
        output.endStructure(descriptor)
    }
}
