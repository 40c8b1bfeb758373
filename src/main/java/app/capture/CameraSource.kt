package app.capture

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

/**
 * The evaluation camera's preview bound to one lens at a time: [bindCamera] (re)binds the preview
 * to the lens it is given, [cameraControl] and [cameraSelector] are those of the lens bound last,
 * and [clickToFocus] focuses where the preview is tapped.
 */
class CameraSource(
    private val preview: Preview,
    private val cameraProvider: ProcessCameraProvider,
    private val lifecycleOwner: LifecycleOwner,
) {
    private var camera: Camera? = null

    var cameraSelector: CameraSelector? = null
        private set

    val cameraControl: CameraControl?
        get() = camera?.cameraControl

    fun bindCamera(owner: LifecycleOwner, selector: CameraSelector) {
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(owner, selector, preview)
        cameraSelector = selector
    }

    @SuppressLint("ClickableViewAccessibility")
    fun clickToFocus(previewView: PreviewView) {
        previewView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val point = previewView.meteringPointFactory.createPoint(event.x, event.y)
                cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
            }
            true
        }
    }
}
