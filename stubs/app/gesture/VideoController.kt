// Stand-in for the stories SDK's video controller as app.functions.ReferenceInvoker kind 2 tells it
// a horizontal swipe: the listeners it hands gestures to.
package app.gesture

class VideoController {
    val listeners = Listeners()

    class Listeners {
        var onSwipeHorizontal: () -> Unit = {}
    }
}
