/*
 * Routes a reaction event, made of an analytics event plus an optional layer item, component,
 * payload and callback, to the view that should handle it. For ids 0 to 13 the arguments go
 * unchanged to the StoryLayerView's onUserReaction. For other ids the event is first recorded by
 * the reels group view's tracker, and only then, if the group, story and component can all be
 * found, passed on as a layer interaction.
 */
package app.dispatch8

import android.view.ViewGroup
import analytics.event8.AnalyticsEvent
import com.fentavio.peltedor.StoryComponent
import app.peltedor.model.StoryLayerItem
import reaction.ReactionPayload
import app.peltedor.ui2.PeltedorReelsGroupView

class StoryReactionForwarder(private val view: ViewGroup, private val typeId: Int) :
    Function5<AnalyticsEvent, StoryLayerItem?, StoryComponent?, ReactionPayload?, Function1<Any?, Any?>?, Unit> {
    override fun invoke(
        analyticsEvent: AnalyticsEvent,
        p2: StoryLayerItem?,
        p3: StoryComponent?,
        p4: ReactionPayload?,
        p5: Function1<Any?, Any?>?
    ): Unit {
        // Ids 0 to 13 expect a StoryLayerView; any other id casts to PeltedorReelsGroupView, so a
        // mismatched view throws ClassCastException.
        if (typeId in 0..13) {
            val onUserReactionFunc = (view as StoryLayerView).onUserReaction
            // If onUserReaction is null, the reaction is dropped silently.
            onUserReactionFunc?.invoke(analyticsEvent, p2, p3, p4, p5)
        } else {
            val storyView = view as PeltedorReelsGroupView
            // Tracking runs before the null checks, so the event is recorded even when no
            // interaction callback fires.
            storyView.peltedorTracker.track(
                analyticsEvent,
                storyView.peltedorGroupItem,
                PeltedorReelsGroupView.storyItemOf(storyView),
                p2, p3, p4, p5
            )
            val groupItem = storyView.peltedorGroupItem
            val group = groupItem?.toStoryGroup()
            val story = PeltedorReelsGroupView.storyItemOf(storyView)?.toStory()
            // For example, an event with a null component (p3) is tracked but not forwarded.
            if (group != null && story != null && p3 != null) {
                storyView.onStoryLayerInteraction.invoke(group, story, p3)
                // Runs only after onStoryLayerInteraction has returned.
                storyView.onLayerInteraction()
            }
        }
    }
}
