// Stand-in for Coil 3's internal hardware bitmap service of SDK 26 and 27 (the shrinker named it
// pb.h_2; Coil keeps it internal): hardware bitmaps there hold a file descriptor each, so they are
// allowed only for sizes above 100 px a side and while the process holds fewer than 800 descriptors.
package pb

import coil3.size.Dimension
import coil3.size.Size
import java.io.File

class h_2 : d_2 {
    override fun a(size: Size): Boolean =
        px(size.width) > MIN_SIZE && px(size.height) > MIN_SIZE

    override fun b(): Boolean = (File("/proc/self/fd").list()?.size ?: 0) < FD_LIMIT

    private fun px(dimension: Dimension): Int =
        if (dimension is Dimension.Pixels) dimension.px else Int.MAX_VALUE

    private companion object {
        const val MIN_SIZE = 100
        const val FD_LIMIT = 800
    }
}
