// The shrinker's name for CameraView's Facing control, as app.tasks.DispatchRunnable kind 2 (the
// engine's set-facing task) passes it.
@file:Suppress("ClassName")

package dr0

typealias e_2 = com.otaliastudios.cameraview.controls.Facing
