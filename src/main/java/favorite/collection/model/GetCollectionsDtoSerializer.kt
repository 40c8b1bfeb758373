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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The annotation on GetCollectionsDto binds this serializer to it. Unlike the other serializers
 * shown, it treats all six elements as required and always writes all six, nulls included.
 */
object GetCollectionsDtoSerializer: GeneratedSerializer<GetCollectionsDto> {
    /**
     * Every element is added with optional set to false, so the input must contain each key even
     * when its value is null. The keys userCollections and followingCollections fill the
     * properties userCollectionList and followingCollectionList, so renaming those properties does
     * not change the wire names.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 6
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.GetCollectionsDto", this, elementsCount)
        serialDescriptor.addElement("totalCollectionsCount", false)
        serialDescriptor.addElement("userCollections", false)
        serialDescriptor.addElement("totalFollowingCollectionsCount", false)
        serialDescriptor.addElement("followingCollections", false)
        serialDescriptor.addElement("isMyItemStillExist", false)
        serialDescriptor.addElement("isFollowItemStillExist", false)
        serialDescriptor
    }

    /**
     * Slots 1 and 3 of GetCollectionsDto.serializers are dereferenced with !!, so those entries
     * must stay non-null. The casts are unchecked and rely on the lazy values being list
     * serializers of UserCollectionsDto.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers =
            GetCollectionsDto.serializers
        return arrayOf<KSerializer<*>>(
            IntSerializer.nullable,
            (serializers[1]!!.value as KSerializer<List<UserCollectionsDto>>).nullable,
            IntSerializer.nullable,
            (serializers[3]!!.value as KSerializer<List<UserCollectionsDto>>).nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable
        )
    }

    /**
     * Reads keys in any order into nullable locals and records each key seen as one bit in i. It
     * throws if any bit is missing, and otherwise builds the DTO.
     */
    override fun deserialize(decoder: Decoder): GetCollectionsDto {
        val serializers =
            GetCollectionsDto.serializers
        var totalCollectionsCount: Int? = null
        var userCollectionList: List<UserCollectionsDto>? = null
        var totalFollowingCollectionsCount: Int? = null
        var followingCollectionList: List<UserCollectionsDto>? = null
        var isMyItemStillExist: Boolean? = null
        var isFollowItemStillExist: Boolean? = null
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var i = 0
        while (continueDecoding) {
            // Index of the next key in the input, or -1 once the object has been read.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    totalCollectionsCount = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        totalCollectionsCount
                    )
                    i = i or 0x1
                }
                1 -> {
                    // Resolves the lazy list serializer on each call. A null list in the input
                    // decodes to null, but the key still counts as seen.
                    userCollectionList = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1]!!.value as KSerializer<List<UserCollectionsDto>?>,
                        userCollectionList
                    )
                    // Bits 0x1 through 0x20 stand for elements 0 through 5, so a complete payload
                    // ends with i equal to 63.
                    i = i or 0x2
                }
                2 -> {
                    totalFollowingCollectionsCount = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        totalFollowingCollectionsCount
                    )
                    i = i or 0x4
                }
                3 -> {
                    followingCollectionList = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        serializers[3]!!.value as KSerializer<List<UserCollectionsDto>?>,
                        followingCollectionList
                    )
                    i = i or 0x8
                }
                4 -> {
                    isMyItemStillExist = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        BooleanSerializer,
                        isMyItemStillExist
                    )
                    i = i or 0x10
                }
                5 -> {
                    isFollowItemStillExist = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        BooleanSerializer,
                        isFollowItemStillExist
                    )
                    i = i or 0x20
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is ended before the missing-field check, so it is fully read even when the
        // check then throws.
        beginStructure.endStructure(descriptor)
        // All six elements are required
        if (63 != (i and 0x3f)) {
            // Works out which keys are absent by comparing i with 63. If only followingCollections
            // is missing, i is 55, the 0x8 bit is clear, and that name is the one reported.
            throwMissingFieldException(i, 63, descriptor)
        }
        // Arguments follow the constructor's parameter order, not the descriptor names.
        return GetCollectionsDto(
            totalCollectionsCount,
            userCollectionList,
            totalFollowingCollectionsCount,
            followingCollectionList,
            isMyItemStillExist,
            isFollowItemStillExist)
    }

    /**
     * Writes all six elements in index order whatever their values, including explicit nulls, so
     * its output always carries every key that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: GetCollectionsDto) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)
        val serializers =
            GetCollectionsDto.serializers
        output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer, value.totalCollectionsCount)
        output.encodeNullableSerializableElement(
            serialDesc,
            1,
            serializers[1]!!.value as KSerializer<List<UserCollectionsDto>?>,
            value.userCollectionList)
        output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer, value.totalFollowingCollectionsCount)
        output.encodeNullableSerializableElement(
            serialDesc,
            3,
            serializers[3]!!.value as KSerializer<List<UserCollectionsDto>?>,
            value.followingCollectionList
        )
        output.encodeNullableSerializableElement(serialDesc, 4, BooleanSerializer, value.isMyItemStillExist)
        output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer, value.isFollowItemStillExist)
        output.endStructure(serialDesc)
    }

}
