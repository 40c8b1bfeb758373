// Stand-in for the camera view library's gesture kinds (a tap or a long tap that focuses; the
// app.tasks2.DispatchRunnable constructor for kind 7 takes one).
package gesture

enum class TouchGesture { TAP, LONG_TAP }
