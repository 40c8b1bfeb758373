// Stand-ins for CameraX's camera identifier and its unavailable-camera error under the shrinker's
// names (app.callbacks2.DispatchTask kind 0).
package z

/** The ids of one camera (its physical ids), and the camera's compat id when known. */
class o_2(@JvmField val a: List<String>, @JvmField val b: Any?) {
    override fun toString(): String = "CameraIdentifier$a"
}

/** A camera list that could not be read. */
class q_2(cause: Throwable) : Exception(cause)
