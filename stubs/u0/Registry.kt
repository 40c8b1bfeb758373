// Stand-ins for a library's registry of keyed entries under the shrinker's names (outside code, not
// identified), as app/peltedor/ui2/DispatchRunnable.kt (kind 2) processes them: under the lock [e_2.a]
// each pending key still registered has its entry run ([e_2.j]).
@file:Suppress("ClassName")

package u0

/** A key of the registry. */
class a(@JvmField val name: String)

/** An entry of the registry: the work done when its key is processed. */
class b_2(@JvmField val action: Runnable)

class e_2 {
    @JvmField
    val a = Any()

    @JvmField
    val b: MutableMap<u0.a, b_2> = LinkedHashMap()

    fun j(entry: b_2) {
        entry.action.run()
    }
}
