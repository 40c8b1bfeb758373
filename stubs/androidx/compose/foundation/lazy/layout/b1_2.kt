// Stand-in for a merged Compose disposable-effect result (the shrinker named it
// androidx.compose.foundation.lazy.layout.b1_2; each kind undoes what its effect set up when the
// effect leaves the composition). Kind 0 puts an item's key back among the lazy list's
// previously composed keys (c1_2). Kind 1 takes an animation off the infinite transition it was added
// to (app/checkout/address/SwitchLambda.kt kind 10). Kinds 3 and 4 (compose/graphics/CallbackDispatcher.kt) take the
// configuration or trim-memory callbacks off the application context they were registered on.
package androidx.compose.foundation.lazy.layout

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.DisposableEffectResult

class b1_2(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (owner as c1_2).c.add(value)
            1 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                (owner as InfiniteTransition).removeAnimation(value as InfiniteTransition.TransitionAnimationState<*, *>)
            3, 4 -> (owner as Context).applicationContext.unregisterComponentCallbacks(value as ComponentCallbacks)
            else -> throw IllegalStateException("No disposal written for kind $kind")
        }
    }
}
