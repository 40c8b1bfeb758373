// Stand-in for an SDK's reference to its component holder (app.dispatch10.DispatchRunnable kinds 10-11).
package refs

class HolderRef(@Volatile var value: Any?)
