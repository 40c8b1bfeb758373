// Stand-in for CameraX camera2's camera presence source under the shrinker's name, as
// app.callbacks2.DispatchTask kinds 0 and 17 read it: its camera manager (f), its camera state (g)
// and the last camera list or error it was told of (m).
package h1

class r0_2(@JvmField val f: Any?, @JvmField val g: Any?) {
    @Volatile var cameras: List<*>? = null
        private set
    @Volatile var error: Throwable? = null
        private set

    fun m(cameras: List<*>?, error: Throwable?) {
        this.cameras = cameras
        this.error = error
    }
}
