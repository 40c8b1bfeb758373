// Stand-in for CameraView's preview surface callback under the shrinker's name: the preview view it
// serves (b), to which app.callbacks2.DispatchTask kind 21 hands a camera's surface request.
package mr0

class c_2(@JvmField val b: Any?)
