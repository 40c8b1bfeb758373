package app.brinonex

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.bumptech.glide.toVerticalFeedEvent
import app.cache2.DataUpdateType
import app.datasource.DataSource
import app.peltedor.model.StoryGroupItem

/**
 * Routes four-argument callbacks of a vertical feed view by kind: kind 0 hands a wishlist event to
 * the feed's product listener, and any other kind passes loaded story groups to loadData.
 */
class ProductEventHandler(private val view: STRVerticalFeedView, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as PeltedorEvent
                val product = p2 as STRProductItem?
                val successCallback = p3 as Function1<Any?, Unit>?
                val failureCallback = p4 as Function1<Any?, Unit>?
                view.peltedorVerticalFeedProductListener?.verticalFeedUpdateWishlistEvent(view,
                    product, event.toVerticalFeedEvent(), CartAndWishlistListener(view, successCallback, 1), failureCallback
                )
                return Unit
            }
            else -> {
                val storyGroupList = p1 as List<StoryGroupItem>
                val dataUpdateType = p2 as DataUpdateType
                val dataSource = p3 as DataSource
                // Taken as any Number, so either an Int or a Long response time works.
                val responseTime = (p4 as Number).toLong()
                view.loadData(storyGroupList, dataUpdateType, dataSource, responseTime)
                return Unit
            }
        }
    }
}
