// Stand-in for CameraX's camera request under an app name: the capture request and its stages, as
// app.misc.HolderAdapter reports a failure against the first stage.
package requests

class PendingCaptureRequest(@JvmField val request: Any?, @JvmField val stages: List<*>)
