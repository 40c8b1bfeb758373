// Stand-ins for CameraX's camera identifier, its unavailable-camera error and its surface request
// under the shrinker's names (app.callbacks2.DispatchTask kinds 0, 21, 22).
package z

/** The ids of one camera (its physical ids), and the camera's compat id when known. */
class o_2(@JvmField val a: List<String>, @JvmField val b: Any?) {
    override fun toString(): String = "CameraIdentifier$a"
}

/** A camera list that could not be read. */
class q_2(cause: Throwable) : Exception(cause)

/** A request for a surface to draw a camera's frames on. */
typealias y0_2 = androidx.camera.core.SurfaceRequest
