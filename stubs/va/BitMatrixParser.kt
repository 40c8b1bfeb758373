// Part of the stand-in for ZXing's Data Matrix decoder internals (package-private in the served
// com.google.zxing:core, named by the shrinker here): the symbol's version, its data regions joined
// without their alignment patterns, and the module reads of the ECC 200 placement.
package va

import app.qrversion.Version
import com.google.zxing.FormatException
import com.google.zxing.common.BitMatrix

class BitMatrixParser(bitMatrix: BitMatrix) {
    val version: Version
    val mappingBitMatrix: BitMatrix
    val readMappingMatrix: BitMatrix

    init {
        val dimension = bitMatrix.height
        if (dimension < 8 || dimension > 144 || (dimension and 1) != 0) {
            throw FormatException.getFormatInstance()
        }
        version = Version.forDimensions(bitMatrix.height, bitMatrix.width)
        mappingBitMatrix = extractDataRegion(bitMatrix)
        readMappingMatrix = BitMatrix(mappingBitMatrix.width, mappingBitMatrix.height)
    }

    /** Reads one module, wrapping positions outside the region as the placement rules say. */
    fun readModule(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var r = row
        var c = column
        if (r < 0) {
            r += numRows
            c += 4 - ((numRows + 4) and 0x07)
        }
        if (c < 0) {
            c += numColumns
            r += 4 - ((numColumns + 4) and 0x07)
        }
        if (r >= numRows) {
            r -= numRows
        }
        readMappingMatrix.set(c, r)
        return mappingBitMatrix.get(c, r)
    }

    /** The eight modules of the standard codeword shape whose last module is at row, column. */
    fun readUtah(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        var value = 0
        for ((dr, dc) in UTAH) {
            value = value shl 1
            if (readModule(row + dr, column + dc, numRows, numColumns)) value = value or 1
        }
        return value
    }

    private fun extractDataRegion(bitMatrix: BitMatrix): BitMatrix {
        val regionRows = version.dataRegionSizeRows
        val regionColumns = version.dataRegionSizeColumns
        if (bitMatrix.height != version.symbolSizeRows) {
            throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
        }
        val regionsDown = version.symbolSizeRows / regionRows
        val regionsAcross = version.symbolSizeColumns / regionColumns
        val result = BitMatrix(regionsAcross * regionColumns, regionsDown * regionRows)
        for (regionRow in 0 until regionsDown) {
            for (regionColumn in 0 until regionsAcross) {
                for (i in 0 until regionRows) {
                    // Each region has a one-module finder or clock border on every side
                    val readRow = regionRow * (regionRows + 2) + 1 + i
                    for (j in 0 until regionColumns) {
                        val readColumn = regionColumn * (regionColumns + 2) + 1 + j
                        if (bitMatrix.get(readColumn, readRow)) {
                            result.set(regionColumn * regionColumns + j, regionRow * regionRows + i)
                        }
                    }
                }
            }
        }
        return result
    }

    private companion object {
        val UTAH = arrayOf(-2 to -2, -2 to -1, -1 to -2, -1 to -1, -1 to 0, 0 to -2, 0 to -1, 0 to 0)
    }
}
