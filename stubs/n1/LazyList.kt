// Stand-ins for Compose foundation's lazy list internals under the shrinker's names, as
// app.checkout.address.SwitchAction (kind 21) builds a list's item provider: n1.t_2 the list's
// state, n1.g_2 its interval content, n1.c_2 its item scope and n1.i the item provider.
@file:Suppress("ClassName")

package n1

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.compose.foundation.lazy.layout.j0_2

/** The list's state: its scroll position (e), which holds the nearest-range state (f). */
class t_2 {
    @JvmField
    val e = ScrollPosition()

    class ScrollPosition {
        @JvmField
        val f = j0_2(0)
    }
}

/** The list's content: the key of each item. */
class g_2(@JvmField val keys: List<Any?>)

/** The scope the items are composed in. */
class c_2

/** The item provider: the state, the content, the item scope and the nearest keys' map. */
class i(
    @JvmField val state: t_2,
    @JvmField val content: g_2,
    @JvmField val itemScope: c_2,
    @JvmField val keyIndexMap: d1_2,
)
