// Stand-in for a video view's surface holder as app.dispatch7.DispatchTask kind 5 releases it: the
// surface and its texture, and the listeners whose players draw into it.
package app.player.video

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.common.Player

class SurfaceController {
    var surface: Surface? = null
    var surfaceTexture: SurfaceTexture? = null
    val listeners = mutableListOf<Listener>()

    class Listener(val player: Player)
}
