// Stand-in: the shrinker's name (dr0.f_2) for CameraView's Flash control (com.otaliastudios.cameraview
// .controls.Flash), as app.tasks.DispatchRunnable kind 1 (the engine's set-flash task) uses it.
package dr0

enum class f_2 { OFF, ON, AUTO, TORCH }
