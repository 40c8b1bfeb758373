/*
 * Converts CommentSummaryResponseDto to and from a kotlinx.serialization format through a
 * descriptor of ten optional elements: status at index 0 and the nine DTO properties at indices 1
 * to 9. deserialize reads elements in whatever order the decoder reports them, records each seen
 * index as a bit in a mask, and hands the mask and values to the DTO constructor. serialize lets
 * BaseResponse.writeSelf emit status, then writes the remaining elements, skipping nulls unless
 * the format asks for defaults. For each property, the element index, mask bit, serializers array
 * entry, decode branch and encode block must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import kotlinx.serialization.KSerializer
import kotlinx.serialization.DeserializationStrategy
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

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

object CommentSummaryResponseDtoSerializer : GeneratedSerializer<CommentSummaryResponseDto> {
    /**
     * All ten elements are added as optional, so a decoder accepts input that omits any of them.
     * The order of the addElement calls fixes the indices that decodeElementIndex returns and that
     * the when branches and encode calls use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.commentSummary.CommentSummaryResponseDto", this, 10).also { c ->
            c.addElement("status", true)
            c.addElement("publishedEvaluations", true)
            c.addElement("publishedEvaluationsCount", true)
            c.addElement("waitingForEvaluations", true)
            c.addElement("waitingForEvaluationsCount", true)
            c.addElement("commentFilters", true)
            c.addElement("commentSortingOptions", true)
            c.addElement("favouriteProducts", true)
            c.addElement("isHasImagesData", true)
            c.addElement("totalItemCount", true)
        }

    /**
     * Returns one serializer per element in index order, each wrapped with nullable because every
     * property may hold null. The list entries come from the DTO's lazy array, so calling this
     * forces those lazies. Entries 1, 3, 5, 6 and 7 must be non-null or the assertion throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ResponseStatusSerializer.nullable,
            (CommentSummaryResponseDto.serializers[1]!!.value as KSerializer<Any>).nullable,
            Long.serializer().nullable,
            (CommentSummaryResponseDto.serializers[3]!!.value as KSerializer<Any>).nullable,
            Long.serializer().nullable,
            (CommentSummaryResponseDto.serializers[5]!!.value as KSerializer<Any>).nullable,
            (CommentSummaryResponseDto.serializers[6]!!.value as KSerializer<Any>).nullable,
            (CommentSummaryResponseDto.serializers[7]!!.value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
        )

    /**
     * Locals start as null and change only when their index is decoded. An absent element
     * therefore reaches the constructor as null with its mask bit clear. An element present with
     * an explicit null also yields null, but sets its bit.
     */
    override fun deserialize(decoder: Decoder): CommentSummaryResponseDto {
        var index: Int
        var totalItemCount: Int? = null
        var isHasImagesData: Boolean? = null
        var favouriteProducts: List<*>? = null
        var commentSortingOptions: List<*>? = null
        var commentFilters: List<*>? = null
        var waitingForEvaluations: List<*>? = null
        var waitingForEvaluationsCount: Long? = null
        var publishedEvaluations: List<*>? = null
        var publishedEvaluationsCount: Long? = null
        var status: ResponseStatus? = null
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        val serializers = CommentSummaryResponseDto.serializers

        // decodeElementIndex yields element indices until it returns -1, which ends the loop; any
        // other index outside 0 to 9 raises UnknownFieldException.
        var flag = true
        var seenMask = 0
        while (flag) {
            index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> flag = false

                0 -> {
                    // Each branch passes the value already held for its index as the previous
                    // value, so a repeated element is decoded with the earlier result available to
                    // the decoder. Each branch then ORs the matching bit into the mask.
                    status = input.decodeNullableSerializableElement(desc, 0, ResponseStatusSerializer, status) as ResponseStatus?
                    seenMask = seenMask or 0x1
                }

                1 -> {
                    publishedEvaluations = input.decodeNullableSerializableElement(desc, 1, serializers[1]!!.value as DeserializationStrategy<List<*>?>, publishedEvaluations) as List<*>?
                    seenMask = seenMask or 0x2
                }

                2 -> {
                    publishedEvaluationsCount = input.decodeNullableSerializableElement(desc, 2, Long.serializer(), publishedEvaluationsCount) as Long?
                    seenMask = seenMask or 0x4
                }

                3 -> {
                    waitingForEvaluations = input.decodeNullableSerializableElement(desc, 3, serializers[3]!!.value as DeserializationStrategy<List<*>?>, waitingForEvaluations) as List<*>?
                    seenMask = seenMask or 0x8
                }

                4 -> {
                    waitingForEvaluationsCount = input.decodeNullableSerializableElement(desc, 4, Long.serializer(), waitingForEvaluationsCount) as Long?
                    seenMask = seenMask or 0x10
                }

                5 -> {
                    commentFilters = input.decodeNullableSerializableElement(desc, 5, serializers[5]!!.value as DeserializationStrategy<List<*>?>, commentFilters) as List<*>?
                    seenMask = seenMask or 0x20
                }

                6 -> {
                    commentSortingOptions = input.decodeNullableSerializableElement(desc, 6, serializers[6]!!.value as DeserializationStrategy<List<*>?>, commentSortingOptions) as List<*>?
                    seenMask = seenMask or 0x40
                }

                7 -> {
                    favouriteProducts = input.decodeNullableSerializableElement(desc, 7, serializers[7]!!.value as DeserializationStrategy<List<*>?>, favouriteProducts) as List<*>?
                    seenMask = seenMask or 0x80
                }

                8 -> {
                    isHasImagesData = input.decodeNullableSerializableElement(desc, 8, Boolean.serializer(), isHasImagesData) as Boolean?
                    seenMask = seenMask or 0x100
                }

                9 -> {
                    // For example, input holding only status and totalItemCount leaves seenMask at
                    // 0x1 or 0x200, which is 0x201.
                    totalItemCount = input.decodeNullableSerializableElement(desc, 9, Int.serializer(), totalItemCount) as Int?
                    seenMask = seenMask or 0x200
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop has seen -1, closing the structure opened by beginStructure
        // before the object is built.
        input.endStructure(desc)

        // Raw values and the mask go to the constructor together. The DTO nulls out any property
        // whose bit is clear, so the mask decides the result when it and a value disagree.
        return CommentSummaryResponseDto(
            seenMask,
            status,
            publishedEvaluations,
            publishedEvaluationsCount,
            waitingForEvaluations,
            waitingForEvaluationsCount,
            commentFilters,
            commentSortingOptions,
            favouriteProducts,
            isHasImagesData,
            totalItemCount,
        )
    }

    /**
     * Takes each of the nine property values into a local before beginStructure. The list casts
     * below rely on the companion array holding list serializers at indices 1, 3, 5, 6 and 7.
     */
    override fun serialize(
        encoder: Encoder,
        value: CommentSummaryResponseDto,
    ) {
        val totalItemCount = value.totalItemCount
        val isHasImagesData = value.isHasImagesData
        val favouriteProducts = value.favouriteProducts
        val commentSortingOptions = value.commentSortingOptions
        val commentFilters = value.commentFilters
        val waitingForEvaluationsCount = value.waitingForEvaluationsCount
        val waitingForEvaluations = value.waitingForEvaluations
        val publishedEvaluationsCount = value.publishedEvaluationsCount
        val publishedEvaluations = value.publishedEvaluations
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // Writes the inherited status element (index 0).
        BaseResponse.writeSelf(
            value,
            output,
            desc,
        )

        val serializers = CommentSummaryResponseDto.serializers
        // A null element is left out unless output.shouldEncodeElementDefault returns true, in which case it is
        // written as null. Indices 1 to 9 are written in ascending order after status.
        if (output.shouldEncodeElementDefault(desc, 1) || publishedEvaluations != null) {
            // The lazy entry's value is the list serializer built in the companion, and the cast
            // only retypes it. encodeNullableSerializableElement also accepts a null list, which
            // happens when defaults are being encoded.
            val lazy: Lazy<*> = serializers[1]!!
            output.encodeNullableSerializableElement(desc, 1, lazy.value as SerializationStrategy<List<*>>, publishedEvaluations)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || publishedEvaluationsCount != null) {
            output.encodeNullableSerializableElement(desc, 2, Long.serializer(), publishedEvaluationsCount)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || waitingForEvaluations != null) {
            output.encodeNullableSerializableElement(desc, 3, serializers[3]!!.value as SerializationStrategy<List<*>>, waitingForEvaluations)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || waitingForEvaluationsCount != null) {
            output.encodeNullableSerializableElement(desc, 4, Long.serializer(), waitingForEvaluationsCount)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || commentFilters != null) {
            output.encodeNullableSerializableElement(desc, 5, serializers[5]!!.value as SerializationStrategy<List<*>>, commentFilters)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || commentSortingOptions != null) {
            output.encodeNullableSerializableElement(desc, 6, serializers[6]!!.value as SerializationStrategy<List<*>>, commentSortingOptions)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || favouriteProducts != null) {
            output.encodeNullableSerializableElement(desc, 7, serializers[7]!!.value as SerializationStrategy<List<*>>, favouriteProducts)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || isHasImagesData != null) {
            output.encodeNullableSerializableElement(desc, 8, Boolean.serializer(), isHasImagesData)
        }
        // For example, with only totalItemCount set to 5 and a format that does not encode
        // defaults, index 9 is the only one of indices 1 to 9 that gets written.
        if (output.shouldEncodeElementDefault(desc, 9) || totalItemCount != null) {
            output.encodeNullableSerializableElement(desc, 9, Int.serializer(), totalItemCount)
        }
        // This is called once after the last element, pairing with encoder.beginStructure(desc) above.
        output.endStructure(desc)
    }
}
