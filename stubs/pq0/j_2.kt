// Stand-in for a merged listener of the main screen under the shrinker's name pq0.j_2 (kind 0: the
// super-app menu tooltip's dismissal, app.tasks.DispatchRunnable kind 9). The first commit does not
// say what the screen does then; the stand-in records that the tooltip was dismissed.
@file:Suppress("ClassName")

package pq0

class j_2(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Unit {
    @JvmField var dismissed = false

    override fun invoke() {
        dismissed = true
    }
}
