// Stand-in for Compose UI's scroll capture callback (ComposeScrollCaptureCallback, internal in the
// library) as app.checkout.remote.CheckoutCoroutine (kind 0) calls it: captureImage draws the part
// of the view inside the asked area into the session's surface and gives back the area drawn.
package app.checkout.remote

import android.view.ScrollCaptureSession
import android.view.View
import androidx.compose.ui.unit.IntRect

class ScrollCaptureCallback(private val view: View) {
    fun captureImage(session: ScrollCaptureSession, captureArea: IntRect): IntRect {
        val canvas = session.surface.lockCanvas(null)
        try {
            canvas.translate(-captureArea.left.toFloat(), -captureArea.top.toFloat())
            view.draw(canvas)
        } finally {
            session.surface.unlockCanvasAndPost(canvas)
        }
        return captureArea
    }
}
