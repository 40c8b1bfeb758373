// Stand-in for Compose foundation's selection handle pointer input node under the merged
// handler's name: the drag observer it reports to, as app.editor.MultiActionHandler (kind 4) hands
// each drag's position (a packed Offset) on.
package selection

class DragHandleNode(@JvmField val observer: DragObserver) {
    /** What a handle's drag reports (Compose's text drag observer). */
    fun interface DragObserver {
        fun onDrag(position: Long)
    }
}
