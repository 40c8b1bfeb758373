// Stand-in for CameraX's surface output holder under the shrinker's names, with what each reader uses:
// app.callbacks2.DispatchTask kind 22 clears the surface request it serves (h), its surface (g) and the
// step to run once when the surface is released (l); app/core/AppHelpers.kt clears the surface texture
// it kept (j) once the texture is released.
@file:Suppress("ClassName")

package v0

import android.graphics.SurfaceTexture

class n_2 {
    fun interface Release {
        fun a()
    }

    @JvmField var h: Any? = null
    @JvmField var g: Any? = null
    @JvmField var l: Release? = null
    @JvmField var j: SurfaceTexture? = null
}
