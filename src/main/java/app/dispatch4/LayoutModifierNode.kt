/*
 * Attaches a child node taken from one of two sources and keeps a single DelegateNode supplied
 * with the chosen source, the stored settings and a layout-direction flag. applyParams stores new
 * settings and swaps the child when the source mode or the direct source changes. It then pushes
 * everything to the delegate. onObservedReadsChanged repeats that push when the CheckoutArgs read
 * from the composition changes, and onLayoutDirectionChange repeats it when the direction result
 * flips. Until onAttach creates the delegate, applyParams stores values but pushes nothing.
 * attachedChild survives onDetach, so the same child is delegated again on the next attach.
 */
package app.dispatch4

import app.callbacks.DelegateNode
import app.callbacks.DensityHolder
import app.callbacks.LayoutDirectionHolder
import app.callbacks.PaymentReferenceEvent
import app.interaction.LayoutProvider
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.nodes.NodeLambda

/**
 * Keeps the current source's child node attached and forwards its settings to a [DelegateNode].
 */
class LayoutModifierNode : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {

    /**
     * Last CheckoutArgs read from the composition. A different value clears lazySource and
     * re-attaches the child.
     */
    var state: CheckoutArgs? = null

    var lazySource: LazySource? = null

    var ltrLayout = false

    var measurePolicy: PaymentReferenceEvent? = null

    var orientation: Orientation? = null

    var flag: Boolean = false

    var measureScope: LayoutDirectionHolder? = null

    var layoutProvider: LayoutProvider? = null

    var density: DensityHolder? = null

    var useAltSource: Boolean = false

    var sourceNode: LazySource? = null

    var delegate: DelegateNode? = null

    /**
     * The child currently delegated to. It is kept after onDetach, so attachChild re-delegates
     * this node instead of reading the source again.
     */
    var attachedChild: DelegatableNode? = null

    /** The overscroll factory read from the composition and the effect built from it (FactoryDispatcher kind 11). */
    var overscrollFactory: app.overscroll.OverscrollFactory? = null

    var overscrollEffect: app.overscroll.OverscrollEffect? = null

    override fun onObservedReadsChanged() {
        val state = currentValueOf(CheckoutArgsLocals.local) as CheckoutArgs?
        if (state != this.state) {
            this.state = state
            lazySource = null
            attachedChild?.also { undelegate(it) }
            attachedChild = null
            // When useAltSource is set, attachChild registers the observed read again, so later
            // changes to the local still call back here.
            attachChild()
            delegate?.applyParams(
                if (useAltSource) lazySource else sourceNode,
                density,
                measureScope,
                orientation,
                measurePolicy,
                layoutProvider,
                flag,
                ltrLayout
            )
        }
    }

    fun attachChild() {
        val child = attachedChild
        if (child == null) {
            if (useAltSource) {
                observeReads(NodeLambda(this, 11))
            }
            val source = if (useAltSource) lazySource else sourceNode
            if (source != null) {
                val node = source.childNode
                if (!node.node.isAttached) {
                    delegate(node)
                    attachedChild = node
                }
            }
        } else if (!child.node.isAttached) {
            delegate(child)
        }
    }

    fun isLtrLayout(): Boolean {
        // A detached node has no layout direction to read, so it counts as left-to-right.
        val direction = if (isAttached) requireLayoutDirection() else LayoutDirection.Ltr
        // Rtl with a Horizontal or null orientation gives false. Rtl with Vertical gives true, and
        // so does any Ltr direction.
        return direction != LayoutDirection.Rtl || orientation == Orientation.Vertical
    }

    fun applyParams(
        sourceNode: LazySource?,
        density: DensityHolder?,
        measureScope: LayoutDirectionHolder?,
        orientation: Orientation?,
        measurePolicy: PaymentReferenceEvent?,
        layoutProvider: LayoutProvider?,
        useAltSource: Boolean,
        flag: Boolean,
    ) {
        this.measurePolicy = measurePolicy
        this.orientation = orientation
        val modeChanged = this.useAltSource != useAltSource
        if (modeChanged) {
            this.useAltSource = useAltSource
        }
        val sourceChanged = this.sourceNode != sourceNode
        if (sourceChanged) {
            this.sourceNode = sourceNode
        }
        // In alternate-source mode a new sourceNode is only stored, because the child comes from
        // lazySource. For example, with useAltSource true on both calls and a different
        // sourceNode, the current child stays attached.
        if (modeChanged || (sourceChanged && !useAltSource)) {
            attachedChild?.also { undelegate(it) }
            attachedChild = null
            attachChild()
        }
        this.flag = flag
        this.measureScope = measureScope
        this.layoutProvider = layoutProvider
        this.density = density
        val ltr = isLtrLayout()
        ltrLayout = ltr

        // The delegate's parameter list takes flag and then the direction result. useAltSource is
        // not passed on; here it only picks which source is sent.
        delegate?.applyParams(
            if (this.useAltSource) lazySource else this.sourceNode,
            density,
            measureScope,
            orientation,
            measurePolicy,
            layoutProvider,
            flag,
            ltr
        )
    }

    /**
     * Modifier updates don't invalidate this node on their own. Changes reach the delegate only
     * through applyParams.
     */
    override val shouldAutoInvalidate: Boolean get() = false

    override fun onLayoutDirectionChange() {
        val newLtrLayout = isLtrLayout()
        // Settings are pushed again only when the computed value flips. applyParams then
        // recomputes the value and stores the same result.
        if (ltrLayout != newLtrLayout) {
            ltrLayout = newLtrLayout
            applyParams(
                if (useAltSource) lazySource else sourceNode,
                density,
                measureScope,
                orientation,
                measurePolicy,
                layoutProvider,
                useAltSource,
                flag
            )
        }
    }

    override fun onAttach() {
        ltrLayout = isLtrLayout()
        attachChild()
        // The delegate is built once. Later attaches reuse it, and new settings reach it only
        // through applyParams.
        if (delegate == null) {
            val node = DelegateNode(
                if (useAltSource) lazySource else sourceNode,
                density,
                measureScope,
                orientation,
                measurePolicy,
                layoutProvider,
                flag,
                ltrLayout
            )
            delegate(node)
            delegate = node
        }
    }

    override fun onDetach() {
        attachedChild?.also { undelegate(it) }
    }
}
