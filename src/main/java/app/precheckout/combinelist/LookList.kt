/*
 * Defines the look record, which nests one DefaultLookMedia and a list of Picture, plus a
 * hand-written serializer for it. The serializer hands those nested values to
 * DefaultLookMediaSerializer and to a list serializer built on PictureSerializer. The descriptor
 * fixes nine optional nullable elements at indexes 0 to 8, and both directions address fields by
 * those indexes. Decoding reads keys in any order until the decoder signals the end, then builds
 * the object with every unseen field left null. Encoding skips null fields unless the format asks
 * for defaults, and both directions share one pictures serializer that is built on first use.
 */
package app.precheckout.combinelist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * All properties default to null, matching what deserialize produces for keys that are absent from
 * the input.
 */
@Serializable(with = LookListSerializer::class)
data class LookList(
    val defaultLookMedia: DefaultLookMedia? = null,
    val descriptionKey: String? = null,
    val lookID: Long? = null,
    val lookStatusID: Long? = null,
    val pictures: List<Picture>? = null,
    val productGroupID: Long? = null,
    val purchasableLookRatio: Long? = null,
    val relationLookDescription: String? = null,
    val relationLookID: Long? = null
)

object LookListSerializer : KSerializer<LookList> {

    // Only the "pictures" element (index 4) needs a lazily created serializer
    private val fieldSerializers: Array<Lazy<KSerializer<List<Picture>>>?> = arrayOf(
        null, null, null, null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PictureSerializer) },
        null, null, null, null
    )

    /**
     * The element names are the keys used by the format. Nested elements take their descriptors
     * from the serializers for those types; element 4 builds its own ListSerializer just to get a
     * descriptor, separate from the one in fieldSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.lcw.feature.precheckout.data.model.combineList.LookList"
    ) {
        element("defaultLookMedia", DefaultLookMediaSerializer.nullable.descriptor, isOptional = true)
        element("descriptionKey", String.serializer().nullable.descriptor, isOptional = true)
        element("lookId", Long.serializer().nullable.descriptor, isOptional = true)
        element("lookStatusID", Long.serializer().nullable.descriptor, isOptional = true)
        element("pictures", ListSerializer(PictureSerializer).nullable.descriptor, isOptional = true)
        element("productGroupID", Long.serializer().nullable.descriptor, isOptional = true)
        element("purchasableLookRatio", Long.serializer().nullable.descriptor, isOptional = true)
        element("relationLookDescription", String.serializer().nullable.descriptor, isOptional = true)
        element("relationLookID", Long.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): LookList {
        // The parameter is shadowed by the CompositeDecoder that beginStructure returns. All
        // element reads and endStructure must use it.
        val decoder = decoder.beginStructure(descriptor)
        var defaultLookMedia: DefaultLookMedia? = null
        var descriptionKey: String? = null
        var lookID: Long? = null
        var lookStatusID: Long? = null
        var pictures: List<Picture>? = null
        var productGroupID: Long? = null
        var purchasableLookRatio: Long? = null
        var relationLookDescription: String? = null
        var relationLookID: Long? = null
        // Keys arrive in input order, and each branch stores the value for its index. A repeated
        // key is decoded again with the earlier value passed as the previous one. An index of -1
        // ends the loop, and any index outside 0 to 8 throws SerializationException.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // The nested media object is decoded by DefaultLookMediaSerializer, which
                    // opens and closes its own structure inside this one.
                    defaultLookMedia = decoder.decodeNullableSerializableElement(
                        descriptor, index,
                        DefaultLookMediaSerializer.nullable,
                        defaultLookMedia
                    )
                }

                1 -> {
                    descriptionKey = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), descriptionKey)
                }

                2 -> {
                    // The literal 2 is used instead of index; the two are equal inside this
                    // branch.
                    lookID = decoder.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), lookID)
                }

                3 -> {
                    lookStatusID = decoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), lookStatusID)
                }

                4 -> {
                    // The non-null assertion depends on slot 4 being the one filled entry in
                    // fieldSerializers. Calling .value builds the list serializer on first use,
                    // and it decodes each array entry with PictureSerializer.
                    pictures = decoder.decodeNullableSerializableElement(
                        descriptor, index,
                        fieldSerializers[4]!!.value,
                        pictures
                    )
                }

                5 -> {
                    productGroupID = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), productGroupID)
                }

                6 -> {
                    purchasableLookRatio = decoder.decodeNullableSerializableElement(descriptor, 6, Long.serializer(), purchasableLookRatio)
                }

                7 -> {
                    relationLookDescription = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), relationLookDescription)
                }

                8 -> {
                    relationLookID = decoder.decodeNullableSerializableElement(descriptor, index, Long.serializer(), relationLookID)
                }

                -1 -> break

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // endStructure is called only once the loop has broken, so the format can consume the end
        // of the object.
        decoder.endStructure(descriptor)
        // Unseen fields stay null. For example, input with only lookStatusID and an empty pictures
        // array gives lookStatusID set, pictures as an empty list, and the other seven fields
        // null.
        return LookList(
            defaultLookMedia = defaultLookMedia,
            descriptionKey = descriptionKey,
            lookID = lookID,
            lookStatusID = lookStatusID,
            pictures = pictures,
            productGroupID = productGroupID,
            purchasableLookRatio = purchasableLookRatio,
            relationLookDescription = relationLookDescription,
            relationLookID = relationLookID
        )
    }

    override fun serialize(encoder: Encoder, value: LookList) {
        val output = encoder.beginStructure(descriptor)
        val obj = value

        // Every field uses the same rule: write it if the format requests defaults or it is
        // non-null. A non-null defaultLookMedia is written as a nested object by its own
        // serializer, which in turn skips its own null fields.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            obj.defaultLookMedia != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                DefaultLookMediaSerializer.nullable,
                obj.defaultLookMedia
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.descriptionKey != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer().nullable,
                obj.descriptionKey
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || obj.lookID != null) {
            output.encodeNullableSerializableElement(
                descriptor, 2, Long.serializer().nullable,
                obj.lookID
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || obj.lookStatusID != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                Long.serializer().nullable,
                obj.lookStatusID
            )
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                4
            ) || obj.pictures != null
        ) {
            // The same lazily built list serializer is used here, so encoding and decoding agree
            // on the pictures format. An empty list is non-null and is always written; a null list
            // is skipped when defaults are not requested.
            output.encodeNullableSerializableElement(
                descriptor, 4,
                fieldSerializers[4]!!.value, obj.pictures
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) ||
            obj.productGroupID != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor, 5,
                Long.serializer().nullable, obj.productGroupID
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) ||
            obj.purchasableLookRatio != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor, 6,
                Long.serializer().nullable, obj.purchasableLookRatio
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) ||
            obj.relationLookDescription
            != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor, 7,
                String.serializer().nullable, obj.relationLookDescription
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) ||
            obj.relationLookID != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor, 8,
                Long.serializer().nullable, obj.relationLookID
            )
        }

        // Closes the structure opened at the start of serialize, after all nine elements have been
        // considered.
        output.endStructure(descriptor)
    }
}
