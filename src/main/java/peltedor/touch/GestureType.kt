package peltedor.touch

/**
 * The gestures a story's touch listener tells apart. Declaration order matters: ordinals 2 and 3
 * are the horizontal swipes (app.functions.ReferenceInvoker fires its horizontal swipe listener for them).
 */
enum class GestureType {
    SwipeUp,
    SwipeDown,
    SwipeLeft,
    SwipeRight,
    Click,
    DoubleClick,
    LongPress,
}
