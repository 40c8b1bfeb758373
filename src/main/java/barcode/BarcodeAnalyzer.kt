package barcode

import java.io.Closeable

/**
 * The barcode screen's frame analyzer as its scan result listener (productlist.ViewActionHandler
 * kind 8) reads it: whether a barcode has been read, and the ML Kit scanner it closes and drops
 * then.
 */
class BarcodeAnalyzer {
    var hasScanned = false
    var scanner: Closeable? = null
}
