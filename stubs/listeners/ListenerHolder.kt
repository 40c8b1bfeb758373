// Stand-in for a library's holder of a listener that an emitter hands itself to
// (app.dispatch10.DispatchRunnable kind 14).
package listeners

class ListenerHolder(val listener: Any?)
