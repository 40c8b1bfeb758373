/*
 * Serializer for SearchCommentSummaryRequestDto with eleven elements, from through hasCommentText,
 * at indices 0 to 10. The names registered in init, the order of childSerializers, the index
 * branches in deserialize and the field checks in serialize must all follow that same order. Slots
 * 5 and 6, searchFields and sortFields, take their serializers from
 * SearchCommentSummaryRequestDto.typeSerializers. The other elements share one serializer per
 * value type.
 */
package app.review

import dx0.KSerializer
import hx0.GeneratedSerializer
import hx0.c1_2
import hx0.g_2
import hx0.k0_2
import hx0.p0_2
import hx0.p1_2

object SearchCommentSummaryRequestDtoSerializer : GeneratedSerializer<SearchCommentSummaryRequestDto> {
    /**
     * Built once in init and returned by getDescriptor; every method passes this same instance.
     */
    private val descriptor: fx0.g_2

    init {
        // The count 11 must equal the number of names added below, and each name's position
        // becomes its element index.
        val serialDescriptor = c1_2("com.lcw.feature.product.data.model.commentSummary.SearchCommentSummaryRequestDto", this, 11)
        serialDescriptor.k("from", true)
        serialDescriptor.k("size", true)
        serialDescriptor.k("isCommentFromModelOption", true)
        serialDescriptor.k("hasExpiredComments", true)
        serialDescriptor.k("optionId", true)
        serialDescriptor.k("searchFields", true)
        serialDescriptor.k("sortFields", true)
        serialDescriptor.k("onlyExistPictureComment", true)
        serialDescriptor.k("customerId", true)
        serialDescriptor.k("commentText", true)
        serialDescriptor.k("hasCommentText", true)
        descriptor = serialDescriptor
    }

    /**
     * Returns one entry per element in index order; elements of the same type reuse one serializer
     * object, for example the one for from also serves size.
     */
    override fun childSerializers(): Array<KSerializer<*>?> {
        val searchCommentSummaryRequestDtoSerializerCompanion = SearchCommentSummaryRequestDto.typeSerializers
        val intSerializer = k0_2.a
        val booleanSerializer = g_2.a
        val stringSerializer = p1_2.a
        // The !! on slots 5 and 6 requires typeSerializers to hold non-null entries there; a null
        // entry throws NullPointerException on first use.
        return arrayOf(
            ux0.a.n(intSerializer),
            ux0.a.n(intSerializer),
            ux0.a.n(booleanSerializer),
            ux0.a.n(booleanSerializer),
            ux0.a.n(stringSerializer),
            ux0.a.n(
                searchCommentSummaryRequestDtoSerializerCompanion[5]!!.value as KSerializer<*>
            ),
            ux0.a.n(
                searchCommentSummaryRequestDtoSerializerCompanion[6]!!.value as KSerializer<*>
            ),
            ux0.a.n(booleanSerializer),
            ux0.a.n(p0_2.a),
            ux0.a.n(stringSerializer),
            ux0.a.n(booleanSerializer)
        )
    }

    /**
     * Reads elements in whatever order they arrive, keeping each in its own local, then builds the
     * DTO once the loop ends; elements that never appear stay null.
     */
    override fun deserialize(decoder: gx0.c_2): SearchCommentSummaryRequestDto {
        val descriptor = SearchCommentSummaryRequestDtoSerializer.descriptor
        val compositeDecoder = decoder.c(descriptor)
        val comp = SearchCommentSummaryRequestDto.typeSerializers

        // value to value11 hold elements 0 to 10 in order; the casts show that element 8,
        // customerId, decodes as Long? and element 6, sortFields, as a Map.
        var value: Int? = null
        var value2: Int? = null
        var value3: Boolean? = null

        var value4: Boolean? = null
        var value5: String? = null
        var value6: List<*>? = null
        var value7: Map<*, *>? = null
        var value8: Boolean? = null
        var value9: Long? = null
        var value10: String? = null
        var value11: Boolean? = null

        var i = 0
        var decoding = true
        while (decoding) {
            // An index of -1 ends the loop, each index from 0 to 10 stores its element, and any
            // other index throws dx0.q_2 with that index.
            val index = compositeDecoder.x(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    value = (compositeDecoder.p(descriptor, 0, k0_2.a, value) as Int?)
                    i = i or 1
                }
                1 -> {
                    value2 = compositeDecoder.p(descriptor, 1, k0_2.a, value2) as Int?
                    i = i or 2
                }
                2 -> {
                    value3 = compositeDecoder.p(descriptor, 2, g_2.a, value3) as Boolean?
                    i = i or 4
                }
                3 -> {
                    value4 = compositeDecoder.p(descriptor, 3, g_2.a, value4) as Boolean?
                    i = i or 8
                }
                4 -> {
                    value5 = compositeDecoder.p(descriptor, 4, p1_2.a, value5) as String?
                    i = i or 16
                }
                5 -> {
                    value6 = compositeDecoder.p(descriptor, 5, comp[5]!!.value as dx0.c_2<List<*>?>, value6) as List<*>?
                    i = i or 32
                }
                6 -> {
                    value7 = compositeDecoder.p(descriptor, 6, comp[6]!!.value as dx0.c_2<Map<*, *>?>, value7) as Map<*, *>?
                    i = i or 64
                }
                7 -> {
                    value8 = compositeDecoder.p(descriptor, 7, g_2.a, value8) as Boolean?
                    i = i or 128
                }
                8 -> {
                    value9 = compositeDecoder.p(descriptor, 8, p0_2.a, value9) as Long?
                    i = i or 256
                }
                9 -> {
                    value10 = compositeDecoder.p(descriptor, 9, p1_2.a, value10) as String?
                    i = i or 512
                }
                10 -> {
                    value11 = compositeDecoder.p(descriptor, 10, g_2.a, value11) as Boolean?
                    i = i or 1024
                }
                else -> throw dx0.q_2(index)
            }
        }
        compositeDecoder.b(descriptor)
        // Arguments follow element order. Example: input with only from 0 and size 20 yields a DTO
        // whose other nine fields are null.
        return SearchCommentSummaryRequestDto(
            value, value2, value3, value4, value5, value6, value7,
            value8, value9, value10, value11
        )
    }

    override fun getDescriptor(): fx0.g_2 {
        return descriptor
    }

    /**
     * Walks the fields in index order. Each non-null field is written with the serializer its
     * element uses in childSerializers, and a null field is written only when
     * compositeEncoder.g(descriptor) returns true. Example: with only from and size set and that
     * check false, only elements 0 and 1 are written.
     */
    override fun serialize(encoder: gx0.d_2, value: SearchCommentSummaryRequestDto) {
        val compositeEncoder = encoder.c(descriptor)
        val comp = SearchCommentSummaryRequestDto.typeSerializers
        if (compositeEncoder.g(descriptor) || value.from != null) {
            compositeEncoder.o(descriptor, 0, k0_2.a, value.from)
        }
        if (compositeEncoder.g(descriptor) || value.size != null) {
            compositeEncoder.o(descriptor, 1, k0_2.a, value.size)
        }
        if (compositeEncoder.g(descriptor) || value.isCommentFromModelOption != null) {
            compositeEncoder.o(descriptor, 2, g_2.a, value.isCommentFromModelOption)
        }
        if (compositeEncoder.g(descriptor) || value.hasExpiredComments != null) {
            compositeEncoder.o(descriptor, 3, g_2.a, value.hasExpiredComments)
        }
        if (compositeEncoder.g(descriptor) || value.optionId != null) {
            compositeEncoder.o(descriptor, 4, p1_2.a, value.optionId)
        }
        if (compositeEncoder.g(descriptor) || value.searchFields != null) {
            // searchFields and sortFields use the same typeSerializers slots, with !!, that
            // childSerializers and deserialize read.
            compositeEncoder.o(descriptor, 5, comp[5]!!.value as dx0.m_2<List<*>?>, value.searchFields)
        }
        if (compositeEncoder.g(descriptor) || value.sortFields != null) {
            compositeEncoder.o(descriptor, 6, comp[6]!!.value as dx0.m_2<Map<*, *>?>, value.sortFields)
        }
        if (compositeEncoder.g(descriptor) || value.onlyExistPictureComment != null) {
            compositeEncoder.o(descriptor, 7, g_2.a, value.onlyExistPictureComment)
        }
        if (compositeEncoder.g(descriptor) || value.customerId != null) {
            // customerId is the only element written with p0_2.a, the same serializer deserialize
            // uses to read element 8.
            compositeEncoder.o(descriptor, 8, p0_2.a, value.customerId)
        }
        if (compositeEncoder.g(descriptor) || value.commentText != null) {
            compositeEncoder.o(descriptor, 9, p1_2.a, value.commentText)
        }
        if (compositeEncoder.g(descriptor) || value.hasCommentText != null) {
            compositeEncoder.o(descriptor, 10, g_2.a, value.hasCommentText)
        }
        compositeEncoder.b(descriptor)
    }
}
