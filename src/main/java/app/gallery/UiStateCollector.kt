/*
 * One FlowCollector serves several unrelated collection sites, choosing its behaviour by kind and
 * casting target and delegate to whatever that kind needs. The kinds scroll a LazyListState, move
 * an Offset Animatable, drive a ripple's press and state-layer alpha, bind product-detail state
 * into a fragment, or cut a flow short on a predicate. Any other kind reads values as counts and
 * emits SharingCommand.START once. The casts are unchecked, so a kind paired with the wrong target
 * or delegate fails with ClassCastException at its first emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gallery

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import app.productdetail2.ProductDetailFragment
import app.productdetail2.ProductDetailUiState
import productstate.ProductDetailStateLambda
import ripple.DefaultTweenSpec
import ripple.RippleNode
import ripplestate.StateLayer

class UiStateCollector(
    val kind: Int,
    val target: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Takes its arguments in delegate, scope, kind order and reorders them, so the scope becomes
     * target.
     */
    constructor(delegate: Any?, scope: CoroutineScope, kind: Int) : this(kind, scope, delegate)

    /** Emits [SharingCommand.START] the first time the count becomes positive. */
    suspend fun emitStartOnce(index: Int) {
        // Zero or negative counts do nothing. For counts 0, 1, 2, 0, 3, START is emitted exactly
        // once, at 1.
        if (index > 0) {
            // The flag lives in a shared BooleanRef passed as target, so it survives across emits.
            // Nothing here resets it.
            val startedRef = target as Ref.BooleanRef
            if (!startedRef.element) {
                startedRef.element = true
                val flow = delegate as FlowCollector<Any?>
                flow.emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newValue = (value as Number).toInt()
                val scope = target as CoroutineScope
                val state = delegate as LazyListState

                // Each value starts its own coroutine and is not awaited, so emit returns at once.
                scope.launch { state.animateScrollToItem(newValue) }
            }

            1 -> {
                val scope = target as CoroutineScope
                val newValue = value as Offset

                val animatable = delegate as Animatable<Offset, AnimationVector2D>
                val currentValue = animatable.value

                // Animate only when both are specified and the vertical position changed
                if (currentValue.isSpecified && newValue.isSpecified && currentValue.y != newValue.y) {
                    scope.launch { animatable.animateTo(newValue) }
                } else {
                    // Otherwise snapTo runs inside emit and suspends the collector. For example,
                    // current (0, 10) and new (5, 10) have the same y, so the value snaps instead
                    // of animating.
                    animatable.snapTo(newValue)
                }
            }

            2 -> {
                val event = value as Interaction
                val state = delegate as RippleNode

                if (event is PressInteraction) {
                    // Presses are handled directly only once the node has a valid size; before
                    // that they are queued in pendingInteractions.
                    if (state.hasValidSize) state.handlePressInteraction(event) else state.pendingInteractions.add(event)
                } else {
                    val scope = target as CoroutineScope

                    // Lazily create the state layer
                    val d = state.stateLayer ?: StateLayer(state.bounded, state.rippleAlpha).also {
                        state.invalidateDraw()
                        state.stateLayer = it
                    }

                    // interactions works as a stack: each end event removes its matching start, so
                    // the most recent interaction still active decides the alpha.
                    val items = d.interactions
                    when (event) {
                        is HoverInteraction.Enter -> items.add(event)
                        is HoverInteraction.Exit -> items.remove(event.enter)
                        is FocusInteraction.Focus -> items.add(event)
                        is FocusInteraction.Unfocus -> items.remove(event.focus)
                        is DragInteraction.Start -> items.add(event)
                        is DragInteraction.Stop -> items.remove(event.start)
                        is DragInteraction.Cancel -> items.remove(event.start)
                        else -> return
                    }

                    val nextEvent: Interaction? = items.lastOrNull()
                    // An animation starts only when the top interaction changes. For example,
                    // after Hover Enter then Focus, alpha goes to 0.1 over 45 ms. A later Unfocus
                    // leaves Hover on top and goes back to 0.08 with DefaultTweenSpec.
                    if (d.currentInteraction != nextEvent) {
                        if (nextEvent != null) {
                            d.rippleAlpha()

                            val targetAlpha = when (nextEvent) {
                                is HoverInteraction.Enter -> 0.08f
                                is FocusInteraction.Focus -> 0.1f
                                is DragInteraction.Start -> 0.16f
                                else -> 0.0f
                            }

                            var spec: TweenSpec<Float> = DefaultTweenSpec
                            // Hover keeps DefaultTweenSpec; focus and drag use a 45 ms linear
                            // tween.
                            if (nextEvent !is HoverInteraction.Enter) {
                                spec = when {
                                    nextEvent is FocusInteraction.Focus ->
                                        TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    nextEvent is DragInteraction.Start ->
                                        TweenSpec(durationMillis = 45, easing = LinearEasing)
                                    else ->
                                        DefaultTweenSpec
                                }
                            }

                            scope.launch { d.animatedAlpha.animateTo(targetAlpha, spec) }
                        } else {
                            // With nothing left, alpha fades to 0 with a spec chosen by the
                            // interaction being dropped: 150 ms linear after a drag,
                            // DefaultTweenSpec otherwise.
                            val fallback = d.currentInteraction
                            var fallbackSpec: TweenSpec<Float> = DefaultTweenSpec
                            if (fallback !is HoverInteraction.Enter &&
                                fallback !is FocusInteraction.Focus &&
                                fallback is DragInteraction.Start) {
                                fallbackSpec = TweenSpec(durationMillis = 150, easing = LinearEasing)
                            }
                            scope.launch { d.animatedAlpha.animateTo(0f, fallbackSpec) }
                        }
                        // This is stored after the launch, so the next emit compares against the
                        // new top.
                        d.currentInteraction = nextEvent
                    }
                }
            }

            3 -> {
                val state = value as ProductDetailUiState
                val fragment = delegate as ProductDetailFragment

                // Every ProductDetailUiState is written into the fragment's views synchronously.
                // Further work is then handed to ProductDetailStateLambda in a new coroutine on
                // target.
                fragment.binding.clButton.visibility =
                    if (state.isButtonStateVisible) View.VISIBLE else View.GONE
                fragment.binding.btnAddToCart.isEnabled = state.buttonEnable
                fragment.binding.btnAddToCart.setError(state.buttonError)
                fragment.binding.btnAddToCart.text = state.addToCartButtonText

                state.optionId.let {
                    // An optionId of 0 disables the option's favourite button.
                    fragment.binding.ivProductDetailFavorite.isEnabled = it != 0L
                }

                // The favourite icon follows the main favourite flag, while its enabled state
                // above follows optionId.
                fragment.updateFavoriteIcon(state.isMainFavorite)

                (target as CoroutineScope).launch(block = ProductDetailStateLambda(fragment, state, null, 8))
            }

            // Forwards values while the predicate holds, then aborts the flow
            4 -> {
                // The first value that fails the predicate is dropped rather than forwarded. The
                // exception carries this collector so the abort can be matched to it.
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (delegate as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }

            // Stores the first matching value and aborts the flow
            5 -> {
                // Values that do not match are ignored and collection continues. If no value
                // matches, the ObjectRef keeps whatever it held before.
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            else -> {
                // This covers every kind outside 0 to 5.
                val index = (value as Number).toInt()
                emitStartOnce(index)
            }
        }
    }
}
