// Stand-in for the stories SDK's gesture and timer manager of a reels group view (outside code, not
// served): it keeps the story shown and the gesture in progress, which reset drops.
package screen.scaling

class ProgressTimer {
    /** The app's story shown (app.peltedor.model.PeltedorItem). */
    var peltedorItem: Any? = null
    /** The gesture in progress, if any. */
    var state: Any? = null

    fun reset() {
        state = null
    }

    /** Drops the gesture in progress, as the player does when an action view covers the story. */
    fun cancel() = reset()
}
