// Stand-ins for library helpers under the shrinker's names, as compose.graphics.CallbackDispatcher
// calls them: the standard library's getOrNull and Compose's Offset.round (an offset packs two floats,
// an int offset two ints, the x in the high 32 bits).
package util

import kotlin.math.roundToInt

object Extensions {
    @JvmStatic
    fun elementOrNull(list: List<*>, index: Int): Any? = list.getOrNull(index)

    /** The packed offset [offset] rounded to a packed int offset. */
    @JvmStatic
    fun roundToIntOffset(offset: Long): Long {
        val x = Float.fromBits((offset ushr 32).toInt()).roundToInt()
        val y = Float.fromBits((offset and 0xffffffffL).toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
