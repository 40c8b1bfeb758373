// Stand-in for Compose runtime's snapshot globals (internal; shrunk to s2.l_2): the lock its
// observers are called under ([c]) and the registered global observers ([i]).
package s2

@Suppress("ClassName")
object l_2 {
    @JvmField
    val c: Any = Any()

    @JvmField
    val i: MutableList<(Any?) -> Any?> = ArrayList()
}

/** A snapshot, as a snapshot observer is handed it. */
@Suppress("ClassName")
class j_2
