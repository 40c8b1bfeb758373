// Stand-in for Compose foundation's text context menu builder (newer than the served foundation 1.8)
// under the shrinker's name, as com/bumptech/glide/PeltedorMappingKt.kt's filterItems fills it: the
// components added ([a]) and the filters that decide which are kept ([b]).
@file:Suppress("ClassName")

package u1

import app.scatter.i0_2
import v1.b_2

class a {
    @JvmField
    val a: i0_2<b_2> = i0_2()

    @JvmField
    val b: i0_2<(b_2) -> Boolean> = i0_2()

    fun addFilter(filter: (b_2) -> Boolean) {
        b.a(filter)
    }
}
