// Stand-in for Compose UI's scope of a layout node that provides ruler values (internal to the
// library) under the shrinker's name, as compose.graphics.CallbackDispatcher (kind 5) fills it: the
// node's coordinates give its position in the root and its size (both packed in a Long, x or width in
// the high 32 bits), and each ruler gets a value in the node's pixels.
package layoutnode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Ruler

class RulerScope(@JvmField val node: RulerNode) {
    @JvmField
    var active = false

    /** The node's position in the root; the marker value until it is first read. */
    @JvmField
    var position = 9223372034707292159L

    @JvmField
    var size = 0L

    /** The values recorded, by ruler. */
    @JvmField
    val values: MutableMap<Ruler, Float> = LinkedHashMap()

    fun record(ruler: Ruler, value: Int) {
        values[ruler] = value.toFloat()
    }
}

class RulerNode(private val layoutCoordinates: LayoutCoordinates) {
    private val delegate = LayoutDelegate()

    fun coordinates(): NodeCoordinates = NodeCoordinates(layoutCoordinates)

    fun layoutDelegate(): LayoutDelegate = delegate
}

class NodeCoordinates(private val coordinates: LayoutCoordinates) {
    /** The packed offset [offset] of this node, in the root's coordinates. */
    fun localToRoot(offset: Long): Long {
        val root = coordinates.localToRoot(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
        return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
    }

    fun size(): Long = (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)
}

class LayoutDelegate {
    @JvmField
    val rulerLines = RulerLines()
}

/** Whether the ruler values read from this node are out of date. */
class RulerLines {
    var valid = true
        private set

    fun invalidate() {
        valid = false
    }
}
