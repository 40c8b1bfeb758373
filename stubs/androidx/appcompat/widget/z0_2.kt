// A class that the shrinker named z0_2 in appcompat's widget package: a runnable that runs the
// action it is built with (the order return rows post their pending message report as one).
package androidx.appcompat.widget

@Suppress("ClassName")
class z0_2(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
