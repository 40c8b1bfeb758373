package tournament

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stand-in for Compose's legacy text input service adapter under the name the merged suspend
 * block reads it by: the stylus handwriting requests of the input session, which the block hands
 * to the input method manager's holder.
 */
class MessageEventHost {
    private val handwritingRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun messageEvents(): Flow<Unit>? = handwritingRequests
}
