// Stand-in for CameraX view's texture view implementation (package-private in the library) under the
// shrinker's name, as app/core/AppHelpers.kt clears the surface texture it kept ([j]) once the texture
// is released.
@file:Suppress("ClassName")

package v0

import android.graphics.SurfaceTexture

class n_2 {
    @JvmField
    var j: SurfaceTexture? = null
}
