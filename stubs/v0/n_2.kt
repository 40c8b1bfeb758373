// Stand-in for CameraX's surface output holder under the shrinker's names, as
// app.callbacks2.DispatchTask kind 22 clears it: the surface request it serves (h), its surface (g)
// and the step to run once when the surface is released (l).
package v0

class n_2 {
    fun interface Release {
        fun a()
    }

    @JvmField var h: Any? = null
    @JvmField var g: Any? = null
    @JvmField var l: Release? = null
}
