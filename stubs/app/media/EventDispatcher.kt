// Stand-in for media3's media source event dispatcher: the window index its events are reported
// under (app.notification.TaskRunnable kind 7 hands an event to a listener with it).
package app.media

class EventDispatcher(@JvmField val index: Int)
