package pgs

import common.ParsableBytes

/**
 * What a PGS subtitle parser has read of the current display set: plane size, bitmap place and
 * size, the palette and the run-length bitmap bytes. The kind tells its owners apart.
 */
class CueState(@JvmField val kind: Int) {
    @JvmField var planeWidth: Int = 0
    @JvmField var planeHeight: Int = 0
    @JvmField var bitmapX: Int = 0
    @JvmField var bitmapY: Int = 0
    @JvmField var bitmapWidth: Int = 0
    @JvmField var bitmapHeight: Int = 0
    @JvmField val colors: IntArray = IntArray(256)
    @JvmField val bitmapData: ParsableBytes = ParsableBytes()
    @JvmField var colorsSet: Boolean = false
}
