// Stand-in for CameraX's surface request result callback as app.editor.DispatchRunnable kind 6
// hands it the result code of a provided surface.
package surfaces

fun interface SurfaceRequestCallback {
    fun onResult(resultCode: Int)
}
