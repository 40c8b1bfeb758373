package app.coroutines4

import app.checkout.address.SwitchLambda
import app.immutable.EmptySet
import app.util.BundleFactory
import n3.d0_2
import n3.k_2
import n3.l_2
import n3.z_2
import r3.m0
import r3.o0_2
import r3.p0_2
import t3.h_2
import t3.t1_2
import t3.t_2

/**
 * Forwards every pointer event to two child nodes and reports each measured size to zoomState.
 */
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
    var measuredSize: Long = 0L
    val primaryNode: d0_2
    val secondaryNode: d0_2

    init {
        // Each child is registered with C0 before its field is set, primary first.
        val primaryNode = z_2.a(ZoomNodeLambda(this, 1))
        C0(primaryNode)
        this.primaryNode = primaryNode

        val secondaryNode = z_2.a(ZoomNodeLambda(this, 0))
        C0(secondaryNode)
        this.secondaryNode = secondaryNode
    }

    override fun K(
        pointerEvent: k_2,
        pass: l_2,
        size: Long,
    ) {
        // Primary sees each event before secondary, with the same pass and size.
        primaryNode.K(pointerEvent, pass, size)
        secondaryNode.K(pointerEvent, pass, size)
    }

    override fun R() {
        com.belrator.android.R()
        com.belrator.android.R()
    }

    override fun a(
        scope: p0_2,
        measurable: m0,
        constraints: Long,
    ): o0_2 {
        val placeable = measurable.K(constraints)
        val width = placeable.T()
        val height = placeable.S()
        // Width goes into the upper 32 bits, height into the lower 32 bits.
        val size = BundleFactory.q(width.toLong() shl 32 or (height.toLong() and 4294967295L))
        // measuredSize is updated before zoomState is notified.
        measuredSize = size
        zoomState.onMeasured(size)

        return scope.w(
            placeable.a_3,
            placeable.b,
            EmptySet.a,
            SwitchLambda(21, placeable, this),
        )
    }
}
