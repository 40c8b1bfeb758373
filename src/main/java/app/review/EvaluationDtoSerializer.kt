/*
 * Converts EvaluationDto to and from any kotlinx.serialization format through one class descriptor
 * of 46 optional, nullable elements. The descriptor, childSerializers, serialize and deserialize
 * all use the same index for each property, so element i's name, serializer, write call and read
 * branch must stay aligned. Writing skips null properties unless the format asks for defaults.
 * Reading accepts keys in any order, records each key it sees in two bit masks, and passes the
 * masks and all 46 values to an EvaluationDto constructor. The file-level Suppress turns off the
 * INVISIBLE_MEMBER and INVISIBLE_REFERENCE diagnostics for every reference in this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import java.util.ArrayList

/**
 * GeneratedSerializer is marked as an internal serialization API and shouldEncodeElementDefault as
 * an experimental one, so both opt-ins are needed for this object to compile cleanly. The object
 * holds no per-call state, and its only property, the descriptor, is built once when the object is
 * initialised. One instance can therefore serve every encoder and decoder, including concurrent
 * ones.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EvaluationDtoSerializer : GeneratedSerializer<EvaluationDto> {
    /**
     * The order of the element calls fixes each property's index, from regionId at 0 to
     * subBrandName at 45. Each element is marked optional so a decoder does not fail when the key
     * is missing from the input. Each element's type descriptor is taken from childSerializers(),
     * which runs here during object initialisation, so EvaluationDto.childSerializers must already
     * be usable at that point.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.product.data.model.commentSummary.EvaluationDto") {
        // children holds 46 serializers, and children[i] must describe the property named in
        // element i. Reordering one list without the other pairs a name with the wrong type.
        val children = childSerializers()
        // Index 0 is tracked by bit 0 of localbit0 when decoding, so regionId alone present gives
        // localbit0 = 1.
        element("regionId", children[0].descriptor, isOptional = true)
        element("applicationId", children[1].descriptor, isOptional = true)
        element("optionId", children[2].descriptor, isOptional = true)
        element("optionName", children[3].descriptor, isOptional = true)
        element("optionImgUrl", children[4].descriptor, isOptional = true)
        element("commentId", children[5].descriptor, isOptional = true)
        element("commentText", children[6].descriptor, isOptional = true)
        element("commentTitle", children[7].descriptor, isOptional = true)
        element("starScore", children[8].descriptor, isOptional = true)
        element("customerId", children[9].descriptor, isOptional = true)
        element("userName", children[10].descriptor, isOptional = true)
        element("isUserNameShow", children[11].descriptor, isOptional = true)
        element("commentDate", children[12].descriptor, isOptional = true)
        element("status", children[13].descriptor, isOptional = true)
        element("likeCount", children[14].descriptor, isOptional = true)
        element("unlikeCount", children[15].descriptor, isOptional = true)
        element("customerLikeStatus", children[16].descriptor, isOptional = true)
        element("shipmentDate", children[17].descriptor, isOptional = true)
        element("explicitConsentId", children[18].descriptor, isOptional = true)
        element("criteriaId", children[19].descriptor, isOptional = true)
        element("commentWriteDaysLeft", children[20].descriptor, isOptional = true)
        element("commentChangeDaysLeft", children[21].descriptor, isOptional = true)
        element("isEmptyComment", children[22].descriptor, isOptional = true)
        element("shipmentId", children[23].descriptor, isOptional = true)
        element("statusDescription", children[24].descriptor, isOptional = true)
        element("orderId", children[25].descriptor, isOptional = true)
        element("modelId", children[26].descriptor, isOptional = true)
        element("firstCommentDate", children[27].descriptor, isOptional = true)
        // id sits at index 28, not 0, so code that reads elements by position must use 28 for it.
        element("id", children[28].descriptor, isOptional = true)
        element("isUserNameShowSaplingProject", children[29].descriptor, isOptional = true)
        element("productType", children[30].descriptor, isOptional = true)
        // images is index 31, the last element tracked in localbit0. Its descriptor comes from a
        // serializer that EvaluationDto supplies rather than a built-in one.
        element("images", children[31].descriptor, isOptional = true)
        // isClickable is index 32, the first element tracked in localbit1, at bit 32 − 32 = 0.
        element("isClickable", children[32].descriptor, isOptional = true)
        element("customerHeight", children[33].descriptor, isOptional = true)
        element("customerWeight", children[34].descriptor, isOptional = true)
        element("size", children[35].descriptor, isOptional = true)
        element("supplierId", children[36].descriptor, isOptional = true)
        element("supplierName", children[37].descriptor, isOptional = true)
        element("brandName", children[38].descriptor, isOptional = true)
        element("hasSimilarProducts", children[39].descriptor, isOptional = true)
        element("isShowProductSize", children[40].descriptor, isOptional = true)
        element("isOptionDealWithBodySize", children[41].descriptor, isOptional = true)
        // similarProductOptionIds is index 42, the second element whose serializer comes from
        // EvaluationDto.childSerializers. Its presence bit is 42 − 32 = 10 in localbit1.
        element("similarProductOptionIds", children[42].descriptor, isOptional = true)
        element("totalCommentCount", children[43].descriptor, isOptional = true)
        element("averageStarScore", children[44].descriptor, isOptional = true)
        // subBrandName is the last index, 45. Adding a property after it means index 46 and needs
        // an entry in childSerializers, a write in serialize, a branch setting bit 14 of localbit1
        // in deserialize, and a new constructor argument in the same position.
        element("subBrandName", children[45].descriptor, isOptional = true)
    }

    /**
     * Returns one serializer per element, in index order, each wrapped with .nullable so its
     * descriptor reports a nullable type and an explicit null can be written and read back.
     * Entries 31 and 42 are cast to KSerializer<Any> only so that .nullable can be applied.
     * Because of erasure, this cast does not check the element type at runtime.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 31 and 42 of this array are read. Each is unwrapped through its value
        // property, and every other entry is built here from the built-in Long, Int, Double,
        // Float, Boolean and String serializers.
        val serializers = EvaluationDto.childSerializers
        return arrayOf(
                Long.serializer().nullable,
                Long.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Int.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                String.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                String.serializer().nullable,
                Long.serializer().nullable,
                Long.serializer().nullable,
                Double.serializer().nullable,
                Double.serializer().nullable,
                Boolean.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                Long.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                Long.serializer().nullable,
                Boolean.serializer().nullable,
                Int.serializer().nullable,
                (serializers[31].value as KSerializer<Any>).nullable,
                Boolean.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                String.serializer().nullable,
                Long.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                (serializers[42].value as KSerializer<Any>).nullable,
                Int.serializer().nullable,
                Float.serializer().nullable,
                String.serializer().nullable,
        )
    }
    /**
     * Writes every property as a nullable element at its descriptor index, between beginStructure
     * and endStructure. A property is written when it is non-null, or when
     * shouldEncodeElementDefault returns true for its index. For example, if regionId is null and
     * the format does not encode defaults, the regionId key is left out entirely; if the format
     * does encode defaults, an explicit null is written for it.
     */
    override fun serialize(
        encoder: Encoder,
        value: EvaluationDto,
    ) {
        // The CompositeEncoder returned here is the one every element write must go through. The
        // same descriptor must be passed to the matching endStructure call.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // run makes the CompositeEncoder the receiver, so the element-writing calls below go to
        // output.
        output.run {
            // Only the list-typed elements 31 and 42 take their serializers from this array. All
            // other elements use a built-in serializer named inline.
            val serializers = EvaluationDto.childSerializers
            // The || short-circuits, so the format is asked first and the null check runs only
            // when the format does not want defaults. The non-nullable Long serializer is passed
            // because encodeNullableSerializableElement itself handles the null case.
            if (shouldEncodeElementDefault(descriptor, 0) || value.regionId != null) encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.regionId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.applicationId != null) encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.applicationId)
            if (shouldEncodeElementDefault(descriptor, 2) || value.optionId != null) encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.optionId)
            if (shouldEncodeElementDefault(descriptor, 3) || value.optionName != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.optionName)
            if (shouldEncodeElementDefault(descriptor, 4) || value.optionImgUrl != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.optionImgUrl)
            if (shouldEncodeElementDefault(descriptor, 5) || value.commentId != null) encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.commentId)
            if (shouldEncodeElementDefault(descriptor, 6) || value.commentText != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.commentText)
            if (shouldEncodeElementDefault(descriptor, 7) || value.commentTitle != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.commentTitle)
            if (shouldEncodeElementDefault(descriptor, 8) || value.starScore != null) encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.starScore)
            if (shouldEncodeElementDefault(descriptor, 9) || value.customerId != null) encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.customerId)
            if (shouldEncodeElementDefault(descriptor, 10) || value.userName != null) encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.userName)
            if (shouldEncodeElementDefault(descriptor, 11) || value.isUserNameShow != null) encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.isUserNameShow)
            if (shouldEncodeElementDefault(descriptor, 12) || value.commentDate != null) encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.commentDate)
            if (shouldEncodeElementDefault(descriptor, 13) || value.status != null) encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.status)
            if (shouldEncodeElementDefault(descriptor, 14) || value.likeCount != null) encodeNullableSerializableElement(descriptor, 14, Int.serializer(), value.likeCount)
            if (shouldEncodeElementDefault(descriptor, 15) || value.unlikeCount != null) encodeNullableSerializableElement(descriptor, 15, Int.serializer(), value.unlikeCount)
            if (shouldEncodeElementDefault(descriptor, 16) || value.customerLikeStatus != null) encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.customerLikeStatus)
            if (shouldEncodeElementDefault(descriptor, 17) || value.shipmentDate != null) encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.shipmentDate)
            if (shouldEncodeElementDefault(descriptor, 18) || value.explicitConsentId != null) encodeNullableSerializableElement(descriptor, 18, Long.serializer(), value.explicitConsentId)
            if (shouldEncodeElementDefault(descriptor, 19) || value.criteriaId != null) encodeNullableSerializableElement(descriptor, 19, Long.serializer(), value.criteriaId)
            // commentWriteDaysLeft and the next element, commentChangeDaysLeft, are the only
            // Double elements. A change to their type must also be made in childSerializers
            // entries 20 and 21 and in the matching decode branches.
            if (shouldEncodeElementDefault(descriptor, 20) || value.commentWriteDaysLeft != null) encodeNullableSerializableElement(descriptor, 20, Double.serializer(), value.commentWriteDaysLeft)
            if (shouldEncodeElementDefault(descriptor, 21) || value.commentChangeDaysLeft != null) encodeNullableSerializableElement(descriptor, 21, Double.serializer(), value.commentChangeDaysLeft)
            if (shouldEncodeElementDefault(descriptor, 22) || value.isEmptyComment != null) encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), value.isEmptyComment)
            if (shouldEncodeElementDefault(descriptor, 23) || value.shipmentId != null) encodeNullableSerializableElement(descriptor, 23, Long.serializer(), value.shipmentId)
            if (shouldEncodeElementDefault(descriptor, 24) || value.statusDescription != null) encodeNullableSerializableElement(descriptor, 24, String.serializer(), value.statusDescription)
            if (shouldEncodeElementDefault(descriptor, 25) || value.orderId != null) encodeNullableSerializableElement(descriptor, 25, Long.serializer(), value.orderId)
            if (shouldEncodeElementDefault(descriptor, 26) || value.modelId != null) encodeNullableSerializableElement(descriptor, 26, Long.serializer(), value.modelId)
            if (shouldEncodeElementDefault(descriptor, 27) || value.firstCommentDate != null) encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.firstCommentDate)
            if (shouldEncodeElementDefault(descriptor, 28) || value.id != null) encodeNullableSerializableElement(descriptor, 28, Long.serializer(), value.id)
            if (shouldEncodeElementDefault(descriptor, 29) || value.isUserNameShowSaplingProject != null) encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), value.isUserNameShowSaplingProject)
            if (shouldEncodeElementDefault(descriptor, 30) || value.productType != null) encodeNullableSerializableElement(descriptor, 30, Int.serializer(), value.productType)
            // The serializer from EvaluationDto is cast to SerializationStrategy<List<*>> to match
            // the type of the images property. The cast is unchecked, so the real element
            // serializer is what decides how each list item is written.
            if (shouldEncodeElementDefault(descriptor, 31) || value.images != null) encodeNullableSerializableElement(descriptor, 31, serializers[31].value as SerializationStrategy<List<*>>, value.images)
            if (shouldEncodeElementDefault(descriptor, 32) || value.isClickable != null) encodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), value.isClickable)
            if (shouldEncodeElementDefault(descriptor, 33) || value.customerHeight != null) encodeNullableSerializableElement(descriptor, 33, Int.serializer(), value.customerHeight)
            if (shouldEncodeElementDefault(descriptor, 34) || value.customerWeight != null) encodeNullableSerializableElement(descriptor, 34, Int.serializer(), value.customerWeight)
            if (shouldEncodeElementDefault(descriptor, 35) || value.size != null) encodeNullableSerializableElement(descriptor, 35, String.serializer(), value.size)
            if (shouldEncodeElementDefault(descriptor, 36) || value.supplierId != null) encodeNullableSerializableElement(descriptor, 36, Long.serializer(), value.supplierId)
            if (shouldEncodeElementDefault(descriptor, 37) || value.supplierName != null) encodeNullableSerializableElement(descriptor, 37, String.serializer(), value.supplierName)
            if (shouldEncodeElementDefault(descriptor, 38) || value.brandName != null) encodeNullableSerializableElement(descriptor, 38, String.serializer(), value.brandName)
            if (shouldEncodeElementDefault(descriptor, 39) || value.hasSimilarProducts != null) encodeNullableSerializableElement(descriptor, 39, Boolean.serializer(), value.hasSimilarProducts)
            if (shouldEncodeElementDefault(descriptor, 40) || value.isShowProductSize != null) encodeNullableSerializableElement(descriptor, 40, Boolean.serializer(), value.isShowProductSize)
            if (shouldEncodeElementDefault(descriptor, 41) || value.isOptionDealWithBodySize != null) encodeNullableSerializableElement(descriptor, 41, Boolean.serializer(), value.isOptionDealWithBodySize)
            // As with images, the EvaluationDto serializer is cast, this time to
            // SerializationStrategy<ArrayList<*>>, to match similarProductOptionIds, which is
            // declared as an ArrayList rather than a List.
            if (shouldEncodeElementDefault(descriptor, 42) || value.similarProductOptionIds != null) encodeNullableSerializableElement(descriptor, 42, serializers[42].value as SerializationStrategy<ArrayList<*>>, value.similarProductOptionIds)
            if (shouldEncodeElementDefault(descriptor, 43) || value.totalCommentCount != null) encodeNullableSerializableElement(descriptor, 43, Int.serializer(), value.totalCommentCount)
            // averageStarScore is the only Float element. It must stay in line with entry 44 of
            // childSerializers and with the Float local used when decoding.
            if (shouldEncodeElementDefault(descriptor, 44) || value.averageStarScore != null) encodeNullableSerializableElement(descriptor, 44, Float.serializer(), value.averageStarScore)
            // This is the last write; the writes run in ascending index order, so formats that
            // emit elements in call order lay them out in declaration order.
            if (shouldEncodeElementDefault(descriptor, 45) || value.subBrandName != null) encodeNullableSerializableElement(descriptor, 45, String.serializer(), value.subBrandName)
        }
        // endStructure closes what beginStructure opened. In a format such as JSON, this is where
        // the object's closing brace is written, so it must run after the last element.
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order decodeElementIndex reports them until it returns −1. Each
     * element's value is kept in its own local variable, and a presence bit is set for it. An
     * index above 45 throws UnknownFieldException. Elements that never appear keep a null local
     * with their bit clear, and both masks go to the constructor ahead of the values.
     */
    override fun deserialize(decoder: Decoder): EvaluationDto {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // presence masks: elements 0..31 in localbit0, elements 32..45 in localbit1
        var localbit0 = 0
        // The second mask needs only its low 14 bits, one for each element from 32 to 45. With all
        // of those present, it equals (1 shl 14) − 1 = 16383.
        var localbit1 = 0
        // Every local starts as null. A null local with its bit clear means the key was absent,
        // while a null local with its bit set means the input held an explicit null.
        var localvalue0: Long? = null
        var localvalue1: Long? = null
        var localvalue2: Long? = null
        var localvalue3: String? = null
        var localvalue4: String? = null
        var localvalue5: Long? = null
        var localvalue6: String? = null
        var localvalue7: String? = null
        var localvalue8: Int? = null
        var localvalue9: Long? = null
        var localvalue10: String? = null
        var localvalue11: Boolean? = null
        var localvalue12: String? = null
        var localvalue13: Int? = null
        var localvalue14: Int? = null
        var localvalue15: Int? = null
        var localvalue16: Int? = null
        var localvalue17: String? = null
        var localvalue18: Long? = null
        var localvalue19: Long? = null
        var localvalue20: Double? = null
        var localvalue21: Double? = null
        var localvalue22: Boolean? = null
        var localvalue23: Long? = null
        var localvalue24: String? = null
        var localvalue25: Long? = null
        var localvalue26: Long? = null
        var localvalue27: String? = null
        var localvalue28: Long? = null
        var localvalue29: Boolean? = null
        var localvalue30: Int? = null
        // The local for images is typed List<*> to match the unchecked DeserializationStrategy
        // cast used in branch 31.
        var localvalue31: List<*>? = null
        var localvalue32: Boolean? = null
        var localvalue33: Int? = null
        var localvalue34: Int? = null
        var localvalue35: String? = null
        var localvalue36: Long? = null
        var localvalue37: String? = null
        var localvalue38: String? = null
        var localvalue39: Boolean? = null
        var localvalue40: Boolean? = null
        var localvalue41: Boolean? = null
        // The local for similarProductOptionIds is typed ArrayList<*>, not List<*>, to match the
        // cast in branch 42 and the type the constructor receives.
        var localvalue42: ArrayList<*>? = null
        var localvalue43: Int? = null
        var localvalue44: Float? = null
        var localvalue45: String? = null
        // run makes the CompositeDecoder the receiver, so decodeElementIndex and the element reads
        // below go to input.
        input.run {
            // The starting value of 0 only gets the loop going. The first decodeElementIndex call
            // overwrites it before it is used.
            var index = 0
            // The loop ends only when decodeElementIndex returns −1, the library's decode-done
            // value. A decoder that never returns it would keep this loop running.
            while (index != -1) {
                // The decoder, not this code, chooses the order of elements and which keys are
                // skipped. A format set to ignore unknown keys never returns their indices here.
                index = decodeElementIndex(descriptor)
                // Each branch passes the value read so far as the previous value. If a key appears
                // twice, its bit is simply set again, and the later read replaces the earlier
                // value unless the format merges with the previous value.
                when (index) {
                    // Element 0 sets bit 1 shl 0 = 1. If regionId and optionName (index 3) both
                    // appear, localbit0 = 1 or 8 = 9.
                    0 -> {
                        localvalue0 =
                            decodeNullableSerializableElement(descriptor, 0, Long.serializer(), localvalue0).also { localbit0 = localbit0 or (1 shl 0); }
                    }
                    1 -> {
                        localvalue1 =
                            decodeNullableSerializableElement(descriptor, 1, Long.serializer(), localvalue1).also { localbit0 = localbit0 or (1 shl 1); }
                    }
                    2 -> {
                        localvalue2 =
                            decodeNullableSerializableElement(descriptor, 2, Long.serializer(), localvalue2).also { localbit0 = localbit0 or (1 shl 2); }
                    }
                    3 -> {
                        localvalue3 =
                            decodeNullableSerializableElement(descriptor, 3, String.serializer(), localvalue3).also { localbit0 = localbit0 or (1 shl 3); }
                    }
                    4 -> {
                        localvalue4 =
                            decodeNullableSerializableElement(descriptor, 4, String.serializer(), localvalue4).also { localbit0 = localbit0 or (1 shl 4); }
                    }
                    5 -> {
                        localvalue5 =
                            decodeNullableSerializableElement(descriptor, 5, Long.serializer(), localvalue5).also { localbit0 = localbit0 or (1 shl 5); }
                    }
                    6 -> {
                        localvalue6 =
                            decodeNullableSerializableElement(descriptor, 6, String.serializer(), localvalue6).also { localbit0 = localbit0 or (1 shl 6); }
                    }
                    7 -> {
                        localvalue7 =
                            decodeNullableSerializableElement(descriptor, 7, String.serializer(), localvalue7).also { localbit0 = localbit0 or (1 shl 7); }
                    }
                    8 -> {
                        localvalue8 =
                            decodeNullableSerializableElement(descriptor, 8, Int.serializer(), localvalue8).also { localbit0 = localbit0 or (1 shl 8); }
                    }
                    9 -> {
                        localvalue9 =
                            decodeNullableSerializableElement(descriptor, 9, Long.serializer(), localvalue9).also { localbit0 = localbit0 or (1 shl 9); }
                    }
                    10 -> {
                        localvalue10 =
                            decodeNullableSerializableElement(descriptor, 10, String.serializer(), localvalue10).also { localbit0 = localbit0 or (1 shl 10); }
                    }
                    11 -> {
                        localvalue11 =
                            decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), localvalue11).also { localbit0 = localbit0 or (1 shl 11); }
                    }
                    12 -> {
                        localvalue12 =
                            decodeNullableSerializableElement(descriptor, 12, String.serializer(), localvalue12).also { localbit0 = localbit0 or (1 shl 12); }
                    }
                    13 -> {
                        localvalue13 =
                            decodeNullableSerializableElement(descriptor, 13, Int.serializer(), localvalue13).also { localbit0 = localbit0 or (1 shl 13); }
                    }
                    14 -> {
                        localvalue14 =
                            decodeNullableSerializableElement(descriptor, 14, Int.serializer(), localvalue14).also { localbit0 = localbit0 or (1 shl 14); }
                    }
                    15 -> {
                        localvalue15 =
                            decodeNullableSerializableElement(descriptor, 15, Int.serializer(), localvalue15).also { localbit0 = localbit0 or (1 shl 15); }
                    }
                    16 -> {
                        localvalue16 =
                            decodeNullableSerializableElement(descriptor, 16, Int.serializer(), localvalue16).also { localbit0 = localbit0 or (1 shl 16); }
                    }
                    17 -> {
                        localvalue17 =
                            decodeNullableSerializableElement(descriptor, 17, String.serializer(), localvalue17).also { localbit0 = localbit0 or (1 shl 17); }
                    }
                    18 -> {
                        localvalue18 =
                            decodeNullableSerializableElement(descriptor, 18, Long.serializer(), localvalue18).also { localbit0 = localbit0 or (1 shl 18); }
                    }
                    19 -> {
                        localvalue19 =
                            decodeNullableSerializableElement(descriptor, 19, Long.serializer(), localvalue19).also { localbit0 = localbit0 or (1 shl 19); }
                    }
                    20 -> {
                        localvalue20 =
                            decodeNullableSerializableElement(descriptor, 20, Double.serializer(), localvalue20).also { localbit0 = localbit0 or (1 shl 20); }
                    }
                    21 -> {
                        localvalue21 =
                            decodeNullableSerializableElement(descriptor, 21, Double.serializer(), localvalue21).also { localbit0 = localbit0 or (1 shl 21); }
                    }
                    22 -> {
                        localvalue22 =
                            decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), localvalue22).also { localbit0 = localbit0 or (1 shl 22); }
                    }
                    23 -> {
                        localvalue23 =
                            decodeNullableSerializableElement(descriptor, 23, Long.serializer(), localvalue23).also { localbit0 = localbit0 or (1 shl 23); }
                    }
                    24 -> {
                        localvalue24 =
                            decodeNullableSerializableElement(descriptor, 24, String.serializer(), localvalue24).also { localbit0 = localbit0 or (1 shl 24); }
                    }
                    25 -> {
                        localvalue25 =
                            decodeNullableSerializableElement(descriptor, 25, Long.serializer(), localvalue25).also { localbit0 = localbit0 or (1 shl 25); }
                    }
                    26 -> {
                        localvalue26 =
                            decodeNullableSerializableElement(descriptor, 26, Long.serializer(), localvalue26).also { localbit0 = localbit0 or (1 shl 26); }
                    }
                    27 -> {
                        localvalue27 =
                            decodeNullableSerializableElement(descriptor, 27, String.serializer(), localvalue27).also { localbit0 = localbit0 or (1 shl 27); }
                    }
                    28 -> {
                        localvalue28 =
                            decodeNullableSerializableElement(descriptor, 28, Long.serializer(), localvalue28).also { localbit0 = localbit0 or (1 shl 28); }
                    }
                    29 -> {
                        localvalue29 =
                            decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), localvalue29).also { localbit0 = localbit0 or (1 shl 29); }
                    }
                    30 -> {
                        localvalue30 =
                            decodeNullableSerializableElement(descriptor, 30, Int.serializer(), localvalue30).also { localbit0 = localbit0 or (1 shl 30); }
                    }
                    // Element 31 sets 1 shl 31, the sign bit of the Int, so localbit0 becomes
                    // negative whenever images is present. With all of elements 0 to 31 present,
                    // localbit0 is −1. The mask is still read bit by bit, so the negative value is
                    // expected.
                    31 -> {
                        val serializers = EvaluationDto.childSerializers
                        localvalue31 =
                            decodeNullableSerializableElement(descriptor, 31, serializers[31].value as DeserializationStrategy<List<*>>, localvalue31).also { localbit0 = localbit0 or (1 shl 31); }
                    }
                    // From index 32 on, presence goes into localbit1 at bit index − 32. For
                    // example, element 35 sets 1 shl 3 = 8.
                    32 -> {
                        localvalue32 =
                            decodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), localvalue32).also { localbit1 = localbit1 or (1 shl 0); }
                    }
                    33 -> {
                        localvalue33 =
                            decodeNullableSerializableElement(descriptor, 33, Int.serializer(), localvalue33).also { localbit1 = localbit1 or (1 shl 1); }
                    }
                    34 -> {
                        localvalue34 =
                            decodeNullableSerializableElement(descriptor, 34, Int.serializer(), localvalue34).also { localbit1 = localbit1 or (1 shl 2); }
                    }
                    35 -> {
                        localvalue35 =
                            decodeNullableSerializableElement(descriptor, 35, String.serializer(), localvalue35).also { localbit1 = localbit1 or (1 shl 3); }
                    }
                    36 -> {
                        localvalue36 =
                            decodeNullableSerializableElement(descriptor, 36, Long.serializer(), localvalue36).also { localbit1 = localbit1 or (1 shl 4); }
                    }
                    37 -> {
                        localvalue37 =
                            decodeNullableSerializableElement(descriptor, 37, String.serializer(), localvalue37).also { localbit1 = localbit1 or (1 shl 5); }
                    }
                    38 -> {
                        localvalue38 =
                            decodeNullableSerializableElement(descriptor, 38, String.serializer(), localvalue38).also { localbit1 = localbit1 or (1 shl 6); }
                    }
                    39 -> {
                        localvalue39 =
                            decodeNullableSerializableElement(descriptor, 39, Boolean.serializer(), localvalue39).also { localbit1 = localbit1 or (1 shl 7); }
                    }
                    40 -> {
                        localvalue40 =
                            decodeNullableSerializableElement(descriptor, 40, Boolean.serializer(), localvalue40).also { localbit1 = localbit1 or (1 shl 8); }
                    }
                    41 -> {
                        localvalue41 =
                            decodeNullableSerializableElement(descriptor, 41, Boolean.serializer(), localvalue41).also { localbit1 = localbit1 or (1 shl 9); }
                    }
                    // Element 42 reads its serializer from EvaluationDto.childSerializers only
                    // when this branch runs, and records presence at bit 42 − 32 = 10, which is
                    // 1024.
                    42 -> {
                        val serializers = EvaluationDto.childSerializers
                        localvalue42 =
                            decodeNullableSerializableElement(descriptor, 42, serializers[42].value as DeserializationStrategy<ArrayList<*>>, localvalue42).also { localbit1 = localbit1 or (1 shl 10); }
                    }
                    43 -> {
                        localvalue43 =
                            decodeNullableSerializableElement(descriptor, 43, Int.serializer(), localvalue43).also { localbit1 = localbit1 or (1 shl 11); }
                    }
                    44 -> {
                        localvalue44 =
                            decodeNullableSerializableElement(descriptor, 44, Float.serializer(), localvalue44).also { localbit1 = localbit1 or (1 shl 12); }
                    }
                    // Element 45, the last one, sets bit 13 (8192) of localbit1. Any index above
                    // 45 falls through to the UnknownFieldException branch.
                    45 -> {
                        localvalue45 =
                            decodeNullableSerializableElement(descriptor, 45, String.serializer(), localvalue45).also { localbit1 = localbit1 or (1 shl 13); }
                    }
                    -1 -> {
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after the loop has seen −1 and before the object is built. The
        // constructor call that follows takes both masks first, then all 46 values in index order,
        // so its argument order must match the descriptor exactly.
        input.endStructure(descriptor)
        // the masks tell the constructor which properties keep their defaults
        return EvaluationDto(
            localbit0,
            localbit1,
            localvalue0,
            localvalue1,
            localvalue2,
            localvalue3,
            localvalue4,
            localvalue5,
            localvalue6,
            localvalue7,
            localvalue8,
            localvalue9,
            localvalue10,
            localvalue11,
            localvalue12,
            localvalue13,
            localvalue14,
            localvalue15,
            localvalue16,
            localvalue17,
            localvalue18,
            localvalue19,
            localvalue20,
            localvalue21,
            localvalue22,
            localvalue23,
            localvalue24,
            localvalue25,
            localvalue26,
            localvalue27,
            localvalue28,
            localvalue29,
            localvalue30,
            localvalue31,
            localvalue32,
            localvalue33,
            localvalue34,
            localvalue35,
            localvalue36,
            localvalue37,
            localvalue38,
            localvalue39,
            localvalue40,
            localvalue41,
            localvalue42,
            localvalue43,
            localvalue44,
            localvalue45,
        )
    }
}
