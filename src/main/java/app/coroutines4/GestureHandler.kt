package app.coroutines4

/**
 * The zoom node's gesture callbacks as its pointer input (ZoomInputHandler, kind 1) hands them to
 * the gesture detector (app.callbacks.w1_2.b): the double tap (null when the node has none), the
 * zoom-enabled check, the gesture's start, the tap, each transform step, the consume check and the
 * gesture's end. The slots the node passes null in are not kept.
 */
class GestureHandler(
    @Suppress("UNUSED_PARAMETER") slot0: Any?,
    val onDoubleTap: Function1<*, *>?,
    @Suppress("UNUSED_PARAMETER") slot2: Any?,
    val zoomEnabled: Function0<*>,
    val onGestureStart: Function0<*>,
    val onTap: Function1<*, *>,
    val onGesture: Function4<*, *, *, *, *>,
    val canConsumeGesture: Function2<*, *, *>,
    val onGestureEnd: Function0<*>,
    @Suppress("UNUSED_PARAMETER") slot9: Any?,
)
