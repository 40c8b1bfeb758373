// Stand-in for Coil 3's internal hardware bitmap service that gives one answer (the shrinker's name),
// as app/core/AppHelpers.kt picks it by SDK level: hardware bitmaps are allowed, or not, whatever the
// size and thread.
@file:Suppress("ClassName")

package app.queue

import coil3.size.Size
import pb.d_2

class k1_2(private val allowHardware: Boolean, private val kind: Int) : d_2 {
    override fun a(size: Size): Boolean = allowHardware

    override fun b(): Boolean = allowHardware
}
