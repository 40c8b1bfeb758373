// Stand-ins for ExoPlayer's SeekMap and its Unseekable form under the shrinker's names, as
// app.callbacks2.DispatchTask kind 4 sets a progressive period's seek map: f is the duration, d
// whether it can seek.
package fe

interface s_2 {
    fun f(): Long

    fun d(): Boolean
}

class n_2(private val durationUs: Long) : s_2 {
    override fun f(): Long = durationUs

    override fun d(): Boolean = false
}
