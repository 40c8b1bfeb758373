package app.review

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import hx0.c1_2
import hx0.k0_2
import hx0.p0_2

object CommentSummaryResponseDtoSerializer : hx0.c0_2<CommentSummaryResponseDto> {
    /**
     * Element order fixes every index used below. The name registered at position i is decoded and
     * encoded as index i, and it sets bit 1 shl i in seenMask. All ten names get the same true
     * flag.
     */
    override val descriptor: fx0.g_2 =
        c1_2("com.lcw.feature.product.data.model.commentSummary.CommentSummaryResponseDto", this, 10).also { c ->
            c.k("status", true)
            c.k("publishedEvaluations", true)
            c.k("publishedEvaluationsCount", true)
            c.k("waitingForEvaluations", true)
            c.k("waitingForEvaluationsCount", true)
            c.k("commentFilters", true)
            c.k("commentSortingOptions", true)
            c.k("favouriteProducts", true)
            c.k("isHasImagesData", true)
            c.k("totalItemCount", true)
        }

    /**
     * There must be one entry per descriptor index, in the same order. Entries 1, 3, 5, 6 and 7
     * come from the companion's serializers array at the same index, so a null slot there throws
     * at the !!.
     */
    override fun childSerializers(): Array<dx0.d_2<*>> =
        arrayOf(
            ux0.a.n(ResponseStatusSerializer),
            ux0.a.n(CommentSummaryResponseDto.serializers[1]!!.value as dx0.d_2<*>),
            ux0.a.n(p0_2.a),
            ux0.a.n(CommentSummaryResponseDto.serializers[3]!!.value as dx0.d_2<*>),
            ux0.a.n(p0_2.a),
            ux0.a.n(CommentSummaryResponseDto.serializers[5]!!.value as dx0.d_2<*>),
            ux0.a.n(CommentSummaryResponseDto.serializers[6]!!.value as dx0.d_2<*>),
            ux0.a.n(CommentSummaryResponseDto.serializers[7]!!.value as dx0.d_2<*>),
            ux0.a.n(hx0.g_2.a),
            ux0.a.n(k0_2.a),
        )

    /**
     * Elements are read in whatever order the input gives them. Any element that never appears
     * keeps its null and leaves its bit clear, and the constructor then nulls that property.
     */
    override fun deserialize(decoder: gx0.c_2): CommentSummaryResponseDto {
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
        val input: gx0.a = decoder.c(desc)
        val serializers = CommentSummaryResponseDto.serializers

        var flag = true
        var seenMask = 0
        // The loop ends only on -1. An index outside 0..9 throws dx0.q_2 and is not skipped.
        while (flag) {
            index = input.x(desc)
            when (index) {
                -1 -> flag = false

                0 -> {
                    // A repeated element sets the same bit again, and the variable keeps the later
                    // result.
                    status = input.p(desc, 0, ResponseStatusSerializer, status) as ResponseStatus?
                    seenMask = seenMask or 0x1
                }

                1 -> {
                    publishedEvaluations = input.p(desc, 1, serializers[1]!!.value as dx0.c_2<List<*>?>, publishedEvaluations) as List<*>?
                    seenMask = seenMask or 0x2
                }

                2 -> {
                    publishedEvaluationsCount = input.p(desc, 2, p0_2.a, publishedEvaluationsCount) as Long?
                    seenMask = seenMask or 0x4
                }

                3 -> {
                    waitingForEvaluations = input.p(desc, 3, serializers[3]!!.value as dx0.c_2<List<*>?>, waitingForEvaluations) as List<*>?
                    seenMask = seenMask or 0x8
                }

                4 -> {
                    waitingForEvaluationsCount = input.p(desc, 4, p0_2.a, waitingForEvaluationsCount) as Long?
                    seenMask = seenMask or 0x10
                }

                5 -> {
                    commentFilters = input.p(desc, 5, serializers[5]!!.value as dx0.c_2<List<*>?>, commentFilters) as List<*>?
                    seenMask = seenMask or 0x20
                }

                6 -> {
                    commentSortingOptions = input.p(desc, 6, serializers[6]!!.value as dx0.c_2<List<*>?>, commentSortingOptions) as List<*>?
                    seenMask = seenMask or 0x40
                }

                7 -> {
                    favouriteProducts = input.p(desc, 7, serializers[7]!!.value as dx0.c_2<List<*>?>, favouriteProducts) as List<*>?
                    seenMask = seenMask or 0x80
                }

                8 -> {
                    isHasImagesData = input.p(desc, 8, hx0.g_2.a, isHasImagesData) as Boolean?
                    seenMask = seenMask or 0x100
                }

                9 -> {
                    // Index 9 sets 0x200, the highest bit used. With all ten elements present,
                    // seenMask ends as 0x3FF.
                    totalItemCount = input.p(desc, 9, k0_2.a, totalItemCount) as Int?
                    seenMask = seenMask or 0x200
                }

                else -> throw dx0.q_2(index)
            }
        }
        // This runs once, after -1 ends the loop and before the object is built.
        input.b(desc)

        // seenMask goes first because the DTO uses it to decide which of the following arguments
        // to keep.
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

    override fun serialize(
        encoder: gx0.d_2,
        value: CommentSummaryResponseDto,
    ) {
        // Each field is read once into a local, so the null check and the write below see the same
        // value.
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
        val output: gx0.b_2 = encoder.c(desc)

        // Writes the inherited status element (index 0).
        BaseResponse.writeSelf(
            value,
            output,
            desc,
        )

        val serializers = CommentSummaryResponseDto.serializers
        // A null element is left out unless output.g(desc) returns true, in which case it is
        // written as null. Indices 1 to 9 are written in ascending order after status.
        if (output.g(desc) || publishedEvaluations != null) {
            val lazy: Lazy<*> = serializers[1]!!
            output.o(desc, 1, lazy.value as dx0.m_2<List<*>>, publishedEvaluations)
        }
        if (output.g(desc) || publishedEvaluationsCount != null) {
            output.o(desc, 2, p0_2.a, publishedEvaluationsCount)
        }
        if (output.g(desc) || waitingForEvaluations != null) {
            output.o(desc, 3, serializers[3]!!.value as dx0.m_2<List<*>>, waitingForEvaluations)
        }
        if (output.g(desc) || waitingForEvaluationsCount != null) {
            output.o(desc, 4, p0_2.a, waitingForEvaluationsCount)
        }
        if (output.g(desc) || commentFilters != null) {
            output.o(desc, 5, serializers[5]!!.value as dx0.m_2<List<*>>, commentFilters)
        }
        if (output.g(desc) || commentSortingOptions != null) {
            output.o(desc, 6, serializers[6]!!.value as dx0.m_2<List<*>>, commentSortingOptions)
        }
        if (output.g(desc) || favouriteProducts != null) {
            output.o(desc, 7, serializers[7]!!.value as dx0.m_2<List<*>>, favouriteProducts)
        }
        if (output.g(desc) || isHasImagesData != null) {
            output.o(desc, 8, hx0.g_2.a, isHasImagesData)
        }
        if (output.g(desc) || totalItemCount != null) {
            output.o(desc, 9, k0_2.a, totalItemCount)
        }
        // This is called once after the last element, pairing with encoder.c(desc) above.
        output.b(desc)
    }
}
