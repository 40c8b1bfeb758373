/*
 * Converts AddOrRemoveFavoriteRequest to and from any kotlinx.serialization format by hand, in the
 * same shape the plugin generates. The init block builds one descriptor of eight optional
 * elements. The indexes 0 to 7 it assigns tie childSerializers, deserialize and serialize
 * together, so each index must mean the same field in all three. Decoding accepts fields in any
 * order and leaves absent ones null, while encoding leaves null fields out unless the format asks
 * for defaults. The file-wide suppression lets this code reach the library's internal serializer
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddOrRemoveFavoriteRequestSerializer :
    GeneratedSerializer<AddOrRemoveFavoriteRequest> {
    /**
     * Assigned once in init; its serial name is the one formats see, and it is separate from this
     * class's package.
     */
    override val descriptor: SerialDescriptor

    init {
        // The 8 must equal the number of addElement calls. Passing this lets the descriptor take
        // its element types from childSerializers.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.favorite.data.model.favorite.AddOrRemoveFavoriteRequest", this, 8
        )
        // true marks the element optional, so input may omit it. Call order fixes the index:
        // optionId is 0 and rank is 7.
        serialDescriptor.addElement("optionId", true)
        serialDescriptor.addElement("favoriteListId", true)
        serialDescriptor.addElement("modelId", true)
        serialDescriptor.addElement("supplierId", true)
        serialDescriptor.addElement("optionRef", true)
        serialDescriptor.addElement("productIndex", true)
        serialDescriptor.addElement("pageIndex", true)
        serialDescriptor.addElement("rank", true)
        descriptor = serialDescriptor
    }
    /**
     * Same order as the descriptor: seven nullable Long serializers, then a nullable Double for
     * rank at index 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        DoubleSerializer.nullable
    )
    /**
     * Collects each field in a local that starts as null, and builds the request only after the
     * whole structure has been read.
     */
    override fun deserialize(decoder: Decoder): AddOrRemoveFavoriteRequest {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var optionId: Long? = null
        var optionRef: Long? = null
        var rank: Double? = null
        var favoriteListId: Long? = null
        var modelId: Long? = null
        var supplierId: Long? = null
        var pageIndex: Long? = null
        var productIndex: Long? = null
        var loop = true

        while (loop) {
            // The decoder reports element indexes in input order until -1 signals the end. For
            // example, {"rank":1.5,"optionId":3} gives 7 then 0, so rank is 1.5, optionId is 3 and
            // all other fields stay null. Any index outside 0 to 7 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    optionId =
                        input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, optionId)
                }
                1 -> {
                    favoriteListId =
                        input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, favoriteListId)
                }
                2 -> {
                    modelId =
                        input.decodeNullableSerializableElement(descriptor, 2, LongSerializer, modelId)
                }
                3 -> {
                    supplierId =
                        input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, supplierId)
                }
                4 -> {
                    optionRef =
                        input.decodeNullableSerializableElement(descriptor, 4, LongSerializer, optionRef)
                }
                5 -> {
                    productIndex =
                        input.decodeNullableSerializableElement(descriptor, 5, LongSerializer, productIndex)
                }
                6 -> {
                    pageIndex =
                        input.decodeNullableSerializableElement(descriptor, 6, LongSerializer, pageIndex)
                }
                7 -> {
                    rank =
                        input.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer, rank)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; formats rely on this pairing.
        input.endStructure(descriptor)
        // Arguments follow the primary constructor order, where productIndex comes before
        // pageIndex, not the order in which the locals were declared.
        return AddOrRemoveFavoriteRequest(
            optionId, favoriteListId, modelId, supplierId, optionRef, productIndex, pageIndex, rank
        )
    }
    override fun serialize(encoder: Encoder, value: AddOrRemoveFavoriteRequest) {
        val rank = value.rank
        val pageIndex = value.pageIndex
        val productIndex = value.productIndex
        val optionRef = value.optionRef
        val supplierId = value.supplierId
        val modelId = value.modelId
        val favoriteListId = value.favoriteListId
        val optionId = value.optionId
        val output = encoder.beginStructure(descriptor)

        // An element is written when it is non-null, or when the format wants defaults, as Json
        // does with encodeDefaults. Otherwise a null field is left out of the output.
        if (output.shouldEncodeElementDefault(descriptor, 0) || optionId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, optionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || favoriteListId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, favoriteListId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || modelId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, modelId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || supplierId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, LongSerializer, supplierId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || optionRef != null) {
            output.encodeNullableSerializableElement(descriptor, 4, LongSerializer, optionRef)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || productIndex != null) {
            output.encodeNullableSerializableElement(descriptor, 5, LongSerializer, productIndex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || pageIndex != null) {
            output.encodeNullableSerializableElement(descriptor, 6, LongSerializer, pageIndex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || rank != null) {
            output.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, rank)
        }
        output.endStructure(descriptor)
    }
}
