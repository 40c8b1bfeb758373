// Stand-in for the camera view library's Camera2 auto focus completion callback (an anonymous class,
// under the shrinker's name) as app.runner.BackgroundTask kind 19 reads it: the focus request it ends.
package camera

class CameraRequest(@JvmField val request: Any?)
