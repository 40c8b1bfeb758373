/*
 * Runs a no-argument action against a vertical feed view, with kind choosing the action. Some
 * kinds build objects wired back to the view: a view state with an action handler, or a state
 * holder pairing a callback with an action handler. Others act directly: dismissal, a visibility
 * check, launching cache maintenance on the data manager's scope, recording visible impressions,
 * or posting a snapshot of product ids to the main thread.
 */
package app.brinonex

import android.os.Handler
import android.os.Looper

import com.fentavio.peltedor.data.managers.product.STRProductInformation
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

import app.dalnotro.StateHolder
import app.cache2.CacheMaintenanceTask
import sw0.a0_2
import app.callbacks2.DispatchTask
import app.peltedor.video.PeltedorViewState

class VerticalFeedInvoker(
    val feedView: STRVerticalFeedView,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {

        0 -> {
            feedView.onPeltedorDismissed()
        }

        1 -> {
            PeltedorViewState().apply {
                onActionClick = VerticalFeedActionHandler(feedView, kind = 3)
            }
        }

        2 -> {
            val verticalFeedCallback = VerticalFeedCallback(feedView, kind = 3)
            val verticalFeedActionHandler = VerticalFeedActionHandler(feedView, kind = 1)
            StateHolder(verticalFeedCallback, verticalFeedActionHandler)
        }

        3 -> {
            val productStore = feedView.reelsDataManager.productManager.productStore
            // The product set is copied while holding the store's lock, so the list posted below
            // is a fixed snapshot.
            val products = synchronized(productStore) {
                productStore.infoSet.map {
                    STRProductInformation(
                        productId = it.productId, productGroupId = it.productGroupId)
                }
            }
            Handler(Looper.getMainLooper()).post(DispatchTask(5, feedView, products))
            Unit
        }

        4 -> {
            feedView.visibilityChecker.check()
        }

        5 -> {
            val dataManager = feedView.reelsDataManager
            // Runs the maintenance task on the data manager's coroutine scope
            a0_2.y(dataManager.coroutineScope, null, CacheMaintenanceTask(dataManager, null, 1), 3)
            Unit
        }

        else -> {
            // Does nothing when the recycler view is null.
            feedView._reelsListRecyclerView?.trackVisibleImpressions()
            Unit
        }
    }
}
