// Stand-in for the camera view library's Camera1 auto focus callback (an anonymous class, under the
// shrinker's name) as app.runner.BackgroundTask kind 17 reads it: the focus request it answers.
package camera

class CameraTask(@JvmField val request: Any?)
