/*
 * Combines pointer input and layout for a zoomable element in a single Compose modifier node. At
 * construction it delegates to two suspending pointer-input children, each wrapping a
 * ZoomInputHandler built from this node and a kind (1 for primary, 0 for secondary). It forwards
 * every pointer event and cancellation to both children, primary first. Measuring passes the
 * constraints straight to the single child, records the child's size packed into one Long, and
 * hands that size to the zoom state. Placement is delegated to a SwitchLambda of kind 21 that
 * receives the measured placeable.
 */
@file:Suppress("UNCHECKED_CAST")

package app.coroutines4

import androidx.compose.ui.input.pointer.PointerEvent as k_2
import androidx.compose.ui.input.pointer.PointerEventPass as l_2
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode as d0_2
import androidx.compose.ui.layout.Measurable as m0
import androidx.compose.ui.layout.MeasureResult as o0_2
import androidx.compose.ui.layout.MeasureScope as p0_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DelegatingNode as h_2
import androidx.compose.ui.node.LayoutModifierNode as t_2
import androidx.compose.ui.node.PointerInputModifierNode as t1_2
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import app.checkout.address.SwitchLambda
import net.engawapg.lib.zoomable.ZoomState

class ZoomNode(
    var zoomState: ZoomState,
    var owner: ZoomChild?,
    var viewModel: ZoomViewModel?,
    var listener: ZoomListener?,
) : h_2(),
    t1_2,
    t_2 {

    var zoomActive: Boolean? = null
    var panEnabled: Boolean = true
    var zoomEnabled: Boolean = true
    /**
     * Packed child size from the latest measure: width in the upper 32 bits and height in the
     * lower 32 bits. It stays 0 until the first measure.
     */
    var measuredSize: Long = 0L
    val primaryNode: d0_2
    val secondaryNode: d0_2

    init {
        // Each child is delegated to before its field is set, primary first.
        val primaryNode = d0_2(ZoomInputHandler(this, 1))
        delegate(primaryNode)
        this.primaryNode = primaryNode

        val secondaryNode = d0_2(ZoomInputHandler(this, 0))
        delegate(secondaryNode)
        this.secondaryNode = secondaryNode
    }

    override fun onPointerEvent(
        pointerEvent: k_2,
        pass: l_2,
        size: IntSize,
    ) {
        // Both children see the same event and pass, and the primary child always sees it before
        // the secondary one.
        primaryNode.onPointerEvent(pointerEvent, pass, size)
        secondaryNode.onPointerEvent(pointerEvent, pass, size)
    }

    override fun onCancelPointerInput() {
        primaryNode.onCancelPointerInput()
        secondaryNode.onCancelPointerInput()
    }

    override fun p0_2.measure(
        measurable: m0,
        constraints: Constraints,
    ): o0_2 {
        val scope = this
        val placeable = measurable.measure(constraints)
        val width = placeable.width
        val height = placeable.height
        // Width goes into the upper 32 bits, height into the lower 32 bits.
        val size = width.toLong() shl 32 or (height.toLong() and 4294967295L)
        // For example, a 300 by 200 child gives 300 * 4294967296 + 200 = 1288490189000. The mask
        // on the height keeps a negative value from filling the upper bits.
        measuredSize = size
        // The zoom state is updated on every measure, so its layout size follows the child's
        // current measured size.
        zoomState.setLayoutSize(IntSize(width, height).toSize())

        // The node reports exactly the child's size, so it adds no padding or offset of its own.
        return scope.layout(
            placeable.width,
            placeable.height,
            emptyMap(),
            SwitchLambda(21, placeable, this) as Placeable.PlacementScope.() -> Unit,
        )
    }
}
