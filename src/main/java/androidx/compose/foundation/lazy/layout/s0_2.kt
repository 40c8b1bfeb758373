/*
 * Per-frame callback of an animated scroll toward item b. Each animation value is clamped to limit
 * c, only the change since the last frame is scrolled, with d holding the total so far, and the
 * animation is cancelled once the value passes threshold g in the direction f. When a scroll
 * consumes less than requested, e is cleared and the frame ends. Once the pass count in h reaches
 * 2, a target still more than i items away is approached by snapping i items short of it.
 * Afterwards v0_2.b leads to an exact snap, and otherwise v0_2.c leads to throwing h_2 with the
 * remaining distance and j's animation state.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.q2_2
import animation.AnimationScope
import animation.AnimationState
import core.NoResult
import functions.Func1
import scrolling.AnimateScrollScope

class s0_2(
    @JvmField val a: AnimateScrollScope,
    @JvmField val b: Int,
    @JvmField val c: Float,
    @JvmField val d: kotlin.jvm.internal.w_2,
    @JvmField val e: kotlin.jvm.internal.v_2,
    @JvmField val f: Boolean,
    @JvmField val g: Float,
    @JvmField val h: kotlin.jvm.internal.x_2,
    @JvmField val i: Int,
    @JvmField val j: kotlin.jvm.internal.z_2
) : Func1 {
    override fun invoke(`object`: Any?): Any? {
        val scope: AnimationScope = `object` as AnimationScope
        val scrollScope: AnimateScrollScope = this.a
        val targetIndex: Int = this.b
        if (!v0_2.c(scrollScope, targetIndex)) {
            val limit: Float = this.c
            // With limit 500 a value of 620 becomes 500; with limit -500 a value of -620 becomes
            // -500.
            val target: Float = if (limit > 0.0f) {
                ((scope.valueState as q2_2).value as Number).toFloat().coerceAtMost(limit)
            } else {
                ((scope.valueState as q2_2).value as Number).toFloat().coerceAtLeast(limit)
            }
            val offset: kotlin.jvm.internal.w_2 = this.d
            val delta: Float = target - offset.a
            val consumed: Float = scrollScope.scrollBy(delta)
            if (!v0_2.c(scrollScope, targetIndex) && !v0_2.b(this.f, scrollScope, targetIndex)) {
                if (delta != consumed) {
                    scope.cancelAnimation()
                    this.e.a = false
                    return NoResult.VALUE
                }
                // d keeps the total scrolled so far, so values 100 then 160 scroll 100 and then
                // 60.
                offset.a = delta + offset.a
                val threshold: Float = this.g
                if (this.f) {
                    if (((scope.valueState as q2_2).value as Number).toFloat() > threshold) {
                        scope.cancelAnimation()
                    }
                } else if (((scope.valueState as q2_2).value as Number).toFloat() < -threshold) {
                    scope.cancelAnimation()
                }
                val jumpDistance: Int = this.i
                val passes: kotlin.jvm.internal.x_2 = this.h
                if (this.f) {
                    // Example: going forward with i = 10, target 50 and first visible item 30,
                    // after two passes it snaps to item 40.
                    if (passes.a >= 2 && targetIndex - scrollScope.firstVisibleItemIndex() > jumpDistance) {
                        scrollScope.snapToItem(targetIndex - jumpDistance)
                    }
                } else if (passes.a >= 2 && scrollScope.lastVisibleItemIndex() - targetIndex > jumpDistance) {
                    scrollScope.snapToItem(jumpDistance + targetIndex)
                }
            }
        }
        if (v0_2.b(this.f, scrollScope, targetIndex)) {
            scrollScope.snapToItem(targetIndex)
            this.e.a = false
            scope.cancelAnimation()
        } else if (v0_2.c(scrollScope, targetIndex)) {
            throw h_2(scrollScope.calculateDistanceTo(targetIndex), j.a as AnimationState)
        }
        return NoResult.VALUE
    }
}
