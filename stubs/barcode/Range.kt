package barcode

/**
 * Stand-in for ZXing's PDF417 bounding box as the app's merged detection column reads it: the rows
 * [minY] to [maxY] that the symbol spans (a copy is made per column).
 */
class Range(val minY: Int, val maxY: Int) {
    constructor(other: Range) : this(other.minY, other.maxY)
}
