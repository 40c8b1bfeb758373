// Stand-ins for Compose foundation's scrolling logic and its scroll scope (internal in the library)
// under the shrinker's names, as app/checkout/address/SwitchLambda.kt kind 17 hands a drag step on:
// n1_2 holds the scroll's orientation (d); l1_2.a scrolls by a single-axis packed Offset from a source
// (1: the user's input) through the served library's public ScrollScope.
@file:Suppress("ClassName")

package app.callbacks

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope

class n1_2(@JvmField val d: Orientation)

class l1_2(private val scope: ScrollScope) {
    fun a(source: Int, offset: Long): Float =
        scope.scrollBy(Float.fromBits((offset ushr 32).toInt()) + Float.fromBits(offset.toInt()))
}
