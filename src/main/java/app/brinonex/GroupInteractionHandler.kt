/*
 * Routes three-argument interaction callbacks by kind. Kind 0 reports a story component
 * interaction to the vertical feed listener. It then copies the component's selected option into
 * that component's stored interactive state, saves the states, marks the affected stories and
 * requests a conditional data update. Other kinds dispatch a tapped layer item on a reels group
 * view by its CTA type. Both paths return Unit.
 */
package app.brinonex

import android.view.ViewGroup
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryImageQuizComponent
import com.fentavio.peltedor.StoryPollComponent
import com.fentavio.peltedor.StoryQuizComponent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.bumptech.glide.toVerticalFeedGroup
import com.bumptech.glide.toVerticalFeedItem
import com.bumptech.glide.toVerticalFeedItemComponent
import app.interactive.ConditionalInteractive as InteractiveState
import app.peltedor.model.CtaType
import app.peltedor.model.StoryLayerItem
import app.peltedor.ui2.PeltedorReelsGroupView
import app.cache2.DataUpdateType
import checkout.address.ui.FactoryLambda

/**
 * Kind 0 needs group to be an STRVerticalFeedView; other kinds need a PeltedorReelsGroupView. Any
 * other type throws ClassCastException.
 */
class GroupInteractionHandler(
    private val group: ViewGroup,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val feedGroup = p1 as StoryGroup
                val feedItem = p2 as Story
                val component = p3 as StoryComponent
                val feedView = group as STRVerticalFeedView
                // The listener is told of every interaction, before and regardless of whether any
                // stored state matches the component.
                feedView.peltedorVerticalFeedListener?.verticalFeedUserInteracted(
                    feedView, feedGroup.toVerticalFeedGroup(), feedItem.toVerticalFeedItem(),
                    component.toVerticalFeedItemComponent()
                )
                val dataManager = feedView.reelsDataManager
                val currentItems = feedView.reelsDialog?.getItems()
                val interactiveStates = dataManager.getInteractiveStateManager()
                // Filled by the store's callback with the states it currently holds
                var newInteractiveStates: Map<String, InteractiveState> = LinkedHashMap()
                val stateStore = interactiveStates.stateStore
                // The check below sees only what the callback has assigned by the time load
                // returns; until then the map is the empty one above, so nothing is saved or
                // updated.
                stateStore.load { newInteractiveStates = it }
                // States are keyed by component id; a component with no stored state ends here,
                // with no save and no update request.
                if (newInteractiveStates.containsKey(component.id)) {
                    val storyInteractiveState = newInteractiveStates[component.id]
                    // Only poll, quiz and image quiz components carry a selected index; for any
                    // other component type the stored index is set to null.
                    storyInteractiveState?.selectedOptionIndex =
                        when (component) {
                            is StoryPollComponent -> component.selectedOptionIndex
                            is StoryQuizComponent -> component.selectedOptionIndex
                            is StoryImageQuizComponent -> component.selectedOptionIndex
                            else -> null
                        }
                    // The whole loaded map is written back, including entries for other
                    // components.
                    stateStore.save(newInteractiveStates)
                    // When there is no dialog, its null item list is passed as an empty list, so
                    // marking still runs.
                    dataManager.getInteractiveStateManager().markAffectedStories(component.id, currentItems.orEmpty())
                    dataManager.requestDataUpdate(
                        DataUpdateType.ConditionalDataUpdate,
                        FactoryLambda(26, dataManager, component), null
                    )
                }
                return Unit
            }
            else -> {
                val storyGroupView = group as PeltedorReelsGroupView
                val layerItem = p1 as StoryLayerItem
                val storyIndex = p2 as String?
                val itemGestureToText = p3 as List<STRProductItem?>?
                val ctaType = layerItem.productLayerItem?.ctaType
                // A layer without a CTA type takes the same path as COUPON
                when (ctaType) {
                    // Basket buttons open the product sheet without the story index; coupon and
                    // missing types go through onActionClicked with it, and every other CTA type
                    // does nothing.
                    CtaType.BUTTON_BASKET -> {
                        storyGroupView.showProductSheet(layerItem, itemGestureToText)
                    }
                    null, CtaType.COUPON -> {
                        storyGroupView.onActionClicked(layerItem, storyIndex, itemGestureToText)
                    }
                    else -> {}
                }
            }
        }
        return Unit
    }
}
