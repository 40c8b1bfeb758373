// Stand-ins for Compose UI's hit test result and layout coordinates (internal in the served
// library), as location.cache.FileCacheStore's scan cycle and uitree.TreeNode.hitTest use them: the
// nodes a pointer hit, and a node's bounds in its root (left, top, width, height).
package layout

class HitResult {
    @JvmField val hits: MutableList<Any?> = ArrayList()

    fun clear() {
        hits.clear()
    }
}

class Coordinates(
    @JvmField var left: Float = 0f,
    @JvmField var top: Float = 0f,
    @JvmField var width: Float = 0f,
    @JvmField var height: Float = 0f,
) {
    /** Whether the packed offset [position] lies within the bounds. */
    fun contains(position: Long): Boolean {
        val x = geometry.Offsets.x(position)
        val y = geometry.Offsets.y(position)
        return x >= left && y >= top && x < left + width && y < top + height
    }
}
