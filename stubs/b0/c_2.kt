// Stand-in for CameraX's use case group under the shrinker's name: its use cases (a), as
// app.callbacks2.DispatchTask kind 17 collects the deactivated ones.
package b0

class c_2(@JvmField val a: Collection<Any?>)
