// A class that the shrinker named z0_2 in appcompat's widget package: a runnable that runs the
// action it is built with (the order return rows post their pending message report as one). Kind 6
// is the camera texture preview's rotation (camera/preview/TexturePreview.java): the view's
// transform turns the picture by the rotation about the view's centre, with the sides swapped for a
// quarter turn, and the waiting caller is released.
package androidx.appcompat.widget

import android.graphics.Matrix
import android.view.TextureView
import com.google.android.gms.tasks.TaskCompletionSource
import preview.CameraPreview

@Suppress("ClassName")
class z0_2(private val action: () -> Unit) : Runnable {
    constructor(preview: CameraPreview, rotation: Int, done: TaskCompletionSource<Void?>, @Suppress("UNUSED_PARAMETER") kind: Int) : this({
        val width = preview.viewWidth.toFloat()
        val height = preview.viewHeight.toFloat()
        val matrix = Matrix()
        if (rotation % 180 != 0 && width > 0f && height > 0f) {
            matrix.postScale(height / width, width / height, width / 2f, height / 2f)
        }
        matrix.postRotate(rotation.toFloat(), width / 2f, height / 2f)
        (preview.view as TextureView).setTransform(matrix)
        done.setResult(null)
    })

    override fun run() = action()
}
