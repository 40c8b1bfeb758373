// Stand-in for Compose UI's velocity tracker under the shrinker's names, as app/util/UiMath.kt and
// the zoom gestures feed it: the time of the last move (b), a sample at a time and packed position
// (q), and a reset (E).
@file:Suppress("ClassName")

package cr

class b_2 {
    @JvmField var b: Long = 0L

    /** The samples kept since the last reset: time and packed position. */
    val samples = ArrayList<Pair<Long, Long>>()

    fun q(timeMillis: Long, position: Long) {
        samples.add(timeMillis to position)
    }

    fun E() {
        samples.clear()
    }
}
