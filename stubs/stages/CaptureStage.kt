// Stand-in for CameraX's capture stage (a capture config's id) under an app name (app.misc.HolderAdapter).
package stages

class CaptureStage(@JvmField val id: Int)
