// Uses the library's internal serializer types, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package favorite.collection.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for UserCollectionsDto with seven optional elements. The index order (isEditable,
 * collectionName, totalOptionsCount, collectionId, collectionOptions, shareUrl, encodedShareUrl)
 * is shared by the descriptor, childSerializers, deserialize and serialize.
 */
object UserCollectionsDtoSerializer: GeneratedSerializer<UserCollectionsDto> {
    /**
     * All seven keys are optional, so any of them may be missing from the input and its property
     * then stays null.
     */
    override val descriptor: SerialDescriptor = run {
        // Must match the seven addElement calls below, because the descriptor is sized by this
        // count.
        val elementsCount = 7
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.UserCollectionsDto", this, elementsCount)
        serialDescriptor.addElement("isEditable", true)
        serialDescriptor.addElement("collectionName", true)
        serialDescriptor.addElement("totalOptionsCount", true)
        serialDescriptor.addElement("collectionId", true)
        // The wire key collectionOptions fills the property collectionOptionDtoList.
        serialDescriptor.addElement("collectionOptions", true)
        serialDescriptor.addElement("shareUrl", true)
        serialDescriptor.addElement("encodedShareUrl", true)
        serialDescriptor
    }

    /**
     * Only slot 4 of UserCollectionsDto.serializers is used, for the list of CollectionOptionDto.
     * The cast is unchecked, so that slot must hold a serializer for that list type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            UserCollectionsDto.serializers
        return arrayOf<KSerializer<*>>(
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            (serializers[4].value as KSerializer<List<CollectionOptionDto>>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Decodes keys in input order into nullable locals, then builds the DTO from them by position.
     * A repeated key keeps its last value, and keys that are never read stay null.
     */
    override fun deserialize(decoder: Decoder): UserCollectionsDto {
        val serializers = UserCollectionsDto.serializers
        var isEditable: Boolean? = null
        var collectionName: String? = null
        var totalOptionsCount: Int? = null
        var collectionId: String? = null
        var collectionOptionDtoList: List<CollectionOptionDto>? = null
        var shareUrl: String? = null
        var encodedShareUrl: String? = null
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var i = 0
        while (continueDecoding) {
            // Returns the descriptor index of the next key present, or -1 once the object has been
            // read.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    isEditable = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BooleanSerializer,
                        isEditable
                    )
                    i = i or 0x1
                }
                1 -> {
                    collectionName = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        collectionName
                    )
                    i = i or 0x2
                }
                2 -> {
                    totalOptionsCount = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        totalOptionsCount
                    )
                    i = i or 0x4
                }
                3 -> {
                    collectionId = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        collectionId
                    )
                    i = i or 0x8
                }
                4 -> {
                    // The list serializer comes from lazy slot 4. An explicit null decodes to a
                    // null list, while an empty array gives an empty list.
                    collectionOptionDtoList = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        serializers[4].value as KSerializer<List<CollectionOptionDto>?>,
                        collectionOptionDtoList
                    )
                    // Bits 0x1 to 0x40 cover indexes 0 to 6. A payload with only collectionId and
                    // collectionOptions leaves i at 0x18, which is 24, and is still accepted
                    // because no missing-field check follows.
                    i = i or 0x10
                }
                5 -> {
                    shareUrl = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        shareUrl
                    )
                    i = i or 0x20
                }
                6 -> {
                    encodedShareUrl = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        encodedShareUrl
                    )
                    // With all seven keys present, i reaches 0x7F, which is 127.
                    i = i or 0x40
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Finishes reading the object before the DTO is built.
        beginStructure.endStructure(descriptor)
        // Arguments are positional, so their order must match the constructor parameters of
        // UserCollectionsDto.
        return UserCollectionsDto(
            isEditable,
            collectionName,
            totalOptionsCount,
            collectionId,
            collectionOptionDtoList,
            shareUrl,
            encodedShareUrl
        )
    }

    /**
     * Writes each element only when it is non-null or when the encoder's
     * shouldEncodeElementDefault returns true. Otherwise the key is left out, so a null shareUrl
     * produces no shareUrl key at all.
     */
    override fun serialize(encoder: Encoder, value: UserCollectionsDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Fetched once, for the list element written at index 4.
        val serializers = UserCollectionsDto.serializers
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.isEditable != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer, value.isEditable)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.collectionName != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.collectionName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.totalOptionsCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer, value.totalOptionsCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.collectionId != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.collectionId)
        }
        // A non-null but empty list is still written, as an empty array.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.collectionOptionDtoList != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                4,
                serializers[4].value as KSerializer<List<CollectionOptionDto>?>,
                value.collectionOptionDtoList
            )
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.shareUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.shareUrl)
        }
        // encodedShareUrl is the last element, at index 6. The endStructure call below must come
        // after every element write.
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.encodedShareUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.encodedShareUrl)
        }
        output.endStructure(serialDesc)
    }

}
