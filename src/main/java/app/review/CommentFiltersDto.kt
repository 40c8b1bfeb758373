package app.review

import checkout.orderlist.ServiceFactory
import qv0.Lazy
import qv0.LazyThreadSafetyMode

@dx0.k_2
data class CommentFiltersDto(
    @JvmField
    val title: String? = null,
    @JvmField
    val filterName: String? = null,
    @JvmField
    val filterType: Int? = null,
    @JvmField
    val filterItem: List<*>? = null
) {
    companion object {
        /**
         * Slot 3, for filterItem, is read with !! by CommentFiltersDtoSerializer, so it must stay
         * non-null.
         */
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            null,
            null,
            tt.f_2.f(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(8))
        )
    }
}
