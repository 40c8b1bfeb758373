// Stand-in: the shrinker's name (mr0.b_2) for CameraView's CameraState (engine orchestrator states,
// in the library's order), as app.tasks.DispatchRunnable kind 1 reads it.
package mr0

enum class b_2 { OFF, ENGINE, BIND, PREVIEW }
