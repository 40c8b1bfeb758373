// Stand-in for the stories SDK's layer-event listener of a story page (outside code, not served): what
// the page's layer list (layer.StoryLayerItemsAdapter) is told about its layers' user interactions;
// kind 1 is the page's own listener, which hands an interaction's start and end to the page.
package app.dispatch8

class StoryLayerListener(val view: StoryLayerView, val kind: Int) {
    fun onInteractionStarted() {
        view.onUserInteractionStarted?.invoke()
    }

    fun onInteractionEnded() {
        view.onUserInteractionEnded?.invoke()
    }
}
