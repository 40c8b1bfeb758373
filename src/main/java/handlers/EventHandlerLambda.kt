package handlers

import content.ContentFragment
import kotlin.coroutines.Continuation

/** Handles a content event on its screen: [kind] 16 hands it to the screen's [ContentFragment.onContentEvent]. */
class EventHandlerLambda(
    private val fragment: ContentFragment,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        fragment.onContentEvent(event)
    }
}
