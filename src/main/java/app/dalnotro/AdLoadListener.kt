/*
 * Reacts to a loaded Peltedor ad: it records the ad view on the shared StateHolder, claims the
 * pending story group the ad will replace, then wraps the ad in a one-story ad group and passes
 * both groups to the holder's callback. The holder's lists are changed only while synchronized on
 * the holder.
 */
package app.dalnotro

import app.peltedor.model.StoryLayerItemList as StoryGroup
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.PeltedorItem
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener
import kotlinx.serialization.json.JsonObject

/**
 * Turns a loaded Peltedor ad into an ad story group and passes it to the state holder's
 * callback together with the group it replaces.
 */
internal class AdLoadListener(
    private val state: StateHolder,
    private val group: StoryGroupItem,
    private val index: Int
) : PeltedorAdViewListener {

    override fun onLoad(adView: PeltedorAdView) {
        synchronized(state) { state.magazines.add(adView) }

        var target: StoryGroupItem? = group
        synchronized(state) {
            // Release the group ids between the current and the selected index
            if (index <= state.selectedIndex) {
                // If this ad's index is at or before the selected index, ids of items from
                // state.index up to selectedIndex are released; e.g. state.index 3 and
                // selectedIndex 5 remove the ids of items 3 and 4.
                for (i in state.index until state.selectedIndex) {
                    state.groupList.remove(state.itemList[i].groupId)
                }
            }

            // Fall back to the group of the last pending id when this group is no longer pending
            if (!state.groupList.contains(group.groupId)) {
                // The fallback is the first item whose id matches the last id still pending, or
                // null when none matches.
                target = state.itemList.firstOrNull { item ->
                    item.groupId == state.groupList.lastOrNull()
                }
            }

            // Removing the claimed id keeps it from being picked again.
            target?.let { state.groupList.remove(it.groupId) }
        }
        // With no group to replace, the ad view stays recorded but the callback is not called.
        val replacedGroup = target ?: return

        val adData = state.data

        val adStoryItem = PeltedorItem(
            groupId = "0",
            id = adView.title,
            profileName = null,
            profileImageUrl = null,
            storyLayer = null,
            style = null,
            languageCode = null,
            shareUrl = null,
            shareType = ShareType.Disabled,
            duration = 7000,
            storyType = StoryType.Image,
            zoomType = null,
            products = null,
            payload = JsonObject(emptyMap())
        ).apply {
            val customData = adView.customData
            // Any exception while mapping products leaves the story with an empty layer group
            // instead of failing the load.
            this.pendingGroup = try {
                val productList = PeltedorProductMapper.extractProducts(
                    adView, adData, customData
                )
                StoryGroup(productList)
            } catch (e: Exception) {
                StoryGroup(ArrayList())
            }
        }

        val adGroup = StoryGroupItem(
            groupId = "0",
            groupName = adView.title,
            groupIconUrl = adView.icon.toString(),
            removeCircularBorder = false,
            colorCode = null,
            data = arrayListOf(adStoryItem),
            viewType = StoryGroupType.Ad,
            ad = null,
            badge = null,
            interactionModel = null,
            item = null,
            isSelected = false,
            customData = null,
            previousSiblingId = null,
            styling = null,
            order = null,
            updatedTs = 0L,
            contentHash = 0L,
            storyListHash = 0L
        )

        // Runs outside the lock, with the replaced group first and the new ad group second.
        state.callbacks.invoke(replacedGroup, adGroup)
    }
}
