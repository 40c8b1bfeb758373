// Stand-in for a library's dispatcher of a u0.e_2 registry under the shrinker's name, as
// app/peltedor/ui2/DispatchRunnable.kt (kind 2) runs it: f marks the dispatch begun, [h] holds the keys
// waiting (null for all of them).
@file:Suppress("ClassName")

package ec0

class e_2(@JvmField val e: u0.e_2) {
    @JvmField
    var h: HashSet<u0.a>? = null

    @JvmField
    var dispatching = false

    fun f() {
        dispatching = true
    }
}
