package app.review

import dx0.KSerializer
import hx0.GeneratedSerializer
import hx0.c1_2
import hx0.k0_2
import hx0.p1_2

/**
 * Element indexes 0 to 3 are title, filterName, filterType and filterItem; the descriptor,
 * childSerializers, deserialize and serialize must all follow that order.
 */
object CommentFiltersDtoSerializer : GeneratedSerializer<CommentFiltersDto> {
    private val descriptor: fx0.g_2

    init {
        // The count 4 must equal the number of names added below; all four are declared with true,
        // and every constructor field defaults to null.
        val serialDescriptor = c1_2("com.lcw.feature.product.data.model.commentSummary.CommentFiltersDto", this, 4)
        serialDescriptor.k("title", true)
        serialDescriptor.k("filterName", true)
        serialDescriptor.k("filterType", true)
        serialDescriptor.k("filterItem", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>?> {
        // Slot 3 of CommentFiltersDto.serializers is read with !!, so it must stay non-null.
        val commentFiltersDtoSerializerCompanion = CommentFiltersDto.serializers
        val stringSerializer = p1_2.a
        return arrayOf(
            ux0.a.n(stringSerializer),
            ux0.a.n(stringSerializer),
            ux0.a.n(k0_2.a),
            ux0.a.n(commentFiltersDtoSerializerCompanion[3]!!.value as KSerializer<*>)
        )
    }

    override fun deserialize(decoder: gx0.c_2): CommentFiltersDto {
        val descriptor = CommentFiltersDtoSerializer.descriptor
        val compositeDecoder = decoder.c(descriptor)
        val commentFiltersDtoSerializerCompanion = CommentFiltersDto.serializers
        var list: List<*>? = null
        var str: String? = null
        var str2: String? = null
        var num: Int? = null
        var i = 0
        var decoding = true
        // Loops until index -1; an index above 3 throws. Each read sets bit 1 shl index in i, so
        // filterItem at index 3 sets 8. Fields absent from the input stay null.
        while (decoding) {
            val index = compositeDecoder.x(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw dx0.q_2(index)
                            }
                            list = compositeDecoder.p(descriptor, 3, commentFiltersDtoSerializerCompanion[3]!!.value as dx0.c_2<List<*>?>, list) as List<*>?
                            i = i or 8
                        } else {
                            num = compositeDecoder.p(descriptor, 2, k0_2.a, num) as Int?
                            i = i or 4
                        }
                    } else {
                        str2 = compositeDecoder.p(descriptor, 1, p1_2.a, str2) as String?
                        i = i or 2
                    }
                } else {
                    str = compositeDecoder.p(descriptor, 0, p1_2.a, str) as String?
                    i = i or 1
                }
            } else {
                decoding = false
            }
        }
        compositeDecoder.b(descriptor)
        return CommentFiltersDto(str, str2, num, list)
    }

    override fun getDescriptor(): fx0.g_2 {
        return descriptor
    }

    override fun serialize(encoder: gx0.d_2, value: CommentFiltersDto) {
        val descriptor = CommentFiltersDtoSerializer.descriptor
        val compositeEncoder = encoder.c(descriptor)
        val commentFiltersDtoSerializerCompanion = CommentFiltersDto.serializers
        // A field is written when the g check on the encoder passes or its value is non-null;
        // otherwise a null field is omitted.
        if (compositeEncoder.g(descriptor) || value.title != null) {
            compositeEncoder.o(descriptor, 0, p1_2.a, value.title)
        }
        if (compositeEncoder.g(descriptor) || value.filterName != null) {
            compositeEncoder.o(descriptor, 1, p1_2.a, value.filterName)
        }
        if (compositeEncoder.g(descriptor) || value.filterType != null) {
            compositeEncoder.o(descriptor, 2, k0_2.a, value.filterType)
        }
        if (compositeEncoder.g(descriptor) || value.filterItem != null) {
            compositeEncoder.o(descriptor, 3, commentFiltersDtoSerializerCompanion[3]!!.value as dx0.m_2<List<*>?>, value.filterItem)
        }
        compositeEncoder.b(descriptor)
    }
}
