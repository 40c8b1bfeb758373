package peltedor.touch

/**
 * Turns a story's gestures into the controller's actions: a tap or a swipe to the left goes to the
 * next story, a swipe to the right to the previous one, a double tap runs the gesture handler, and
 * a long press pauses the story until the finger leaves.
 */
internal class StoryPressTracker(private val controller: StoryGestureController) {
    private var longPressed = false

    fun onClick() {
        controller.onStoryNext?.invoke()
    }

    fun onDoubleClick() {
        controller.gestureHandler?.invoke()
    }

    fun onSwipe(type: GestureType) {
        when (type) {
            GestureType.SwipeLeft -> controller.onStoryNext?.invoke()
            GestureType.SwipeRight -> controller.onStoryPrevious?.invoke()
            else -> Unit
        }
    }

    fun onLongPress() {
        longPressed = true
        controller.longPressListener?.invoke(true)
    }

    fun onTouchUp() {
        if (longPressed) {
            longPressed = false
            controller.longPressListener?.invoke(false)
        }
    }
}
