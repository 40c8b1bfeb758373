package gestures

import interaction.PressHandler

/**
 * Stand-in for Compose's gesture helpers under the shrinker's name: runs a press handler's action.
 */
object GestureActions {
    suspend fun run(handler: PressHandler, context: Any?) {
        handler.onPress()
    }
}
