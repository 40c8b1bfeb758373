// Stand-in for Coil 3's internal hardware bitmap service (the shrinker named it pb.d_2; Coil keeps it
// internal and sealed): a tells whether a request of the given size may decode to a hardware bitmap
// on the main thread, b whether a worker thread may.
package pb

import coil3.size.Size

interface d_2 {
    fun a(size: Size): Boolean

    fun b(): Boolean
}
