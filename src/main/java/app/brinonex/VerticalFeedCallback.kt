/*
 * Adapts a one-argument callback to a vertical feed view, with kind choosing how the argument is
 * read. Kind 0 passes a data update type to fetchData, and kind 1 handles a story group item for
 * the ad view manager. Kind 2 reports a story's action click to the feed listener, kind 3 hands an
 * ad view listener to the ad view provider, and any other kind posts an error message string to
 * the main thread.
 */
package app.brinonex

import android.os.Handler
import android.os.Looper

import com.fentavio.peltedor.Story
import com.fentavio.peltedor.ad.PeltedorAdViewListener
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.bumptech.glide.toVerticalFeedItem

import app.dalnotro.AdLoadListener
import app.cache2.DataUpdateType
import app.peltedor.model.StoryGroupItem
import app.callbacks2.DispatchTask

class VerticalFeedCallback(
    val feedView: STRVerticalFeedView,
    val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? = when (kind) {

        0 -> {
            feedView.fetchData(p1 as DataUpdateType)
        }

        1 -> {
            val item = p1 as StoryGroupItem
            val adManager = feedView.adViewManager
            val groupId = item.groupId
            // indexOfFirst gives -1 when the group is missing; maxIndex then keeps its value and
            // the loop below runs no times.
            val index = adManager.groupItems.indexOfFirst { it.groupId == groupId }
            adManager.maxIndex = Math.max(adManager.maxIndex, index)
            // Drops pending ad requests for the groups placed before this one
            val start = adManager.startIndex
            // Example: startIndex 2 and index 5 remove the pending ids at positions 2, 3 and 4,
            // while the group itself stays pending.
            for (position in start until index) {
                adManager.pendingGroupIds.remove(adManager.groupItems[position].groupId)
            }
            if (adManager.pendingGroupIds.contains(groupId)) {
                adManager.onRequestAd.invoke(AdLoadListener(adManager, item, index))
            }
            Unit
        }

        2 -> {
            val story = p1 as Story
            val listener = feedView.peltedorVerticalFeedListener
            listener?.verticalFeedActionClicked(feedView, story.toVerticalFeedItem())
            Unit
        }

        3 -> {
            val adViewListener = p1 as PeltedorAdViewListener
            feedView.peltedorVerticalFeedAdViewProvider?.onRequest(adViewListener)
            Unit
        }

        else -> {
            val errorMessage = p1 as String
            // Posted to the main looper so the dispatch runs on the UI thread, whichever thread
            // delivered the message.
            Handler(Looper.getMainLooper()).post(DispatchTask(6, feedView, errorMessage))
            Unit
        }
    }
}
