// Part of the stand-in for ZXing's Data Matrix decoder internals (named by the shrinker here): a
// symbol version as the served com.google.zxing:core gives it, with the block layout that the
// library keeps package-private (read from it).
package app.qrversion

import app.gradient.EcBlock

class Version(private val version: com.google.zxing.datamatrix.decoder.Version) {
    class EcBlocks(@JvmField val ecCodewordsPerBlock: Int, @JvmField val blocks: Array<EcBlock>)

    val versionNumber: Int get() = version.versionNumber
    val totalCodewords: Int get() = version.totalCodewords
    val symbolSizeRows: Int get() = version.symbolSizeRows
    val symbolSizeColumns: Int get() = version.symbolSizeColumns
    val dataRegionSizeRows: Int get() = version.dataRegionSizeRows
    val dataRegionSizeColumns: Int get() = version.dataRegionSizeColumns

    val ecBlocks: EcBlocks by lazy {
        val blocks = call(version, "getECBlocks")!!
        val groups = call(blocks, "getECBlocks") as Array<*>
        EcBlocks(
            call(blocks, "getECCodewords") as Int,
            Array(groups.size) { EcBlock(call(groups[it]!!, "getCount") as Int, call(groups[it]!!, "getDataCodewords") as Int) },
        )
    }

    private fun call(target: Any, name: String): Any? =
        target.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(target)

    companion object {
        @JvmStatic
        fun forDimensions(numRows: Int, numColumns: Int): Version =
            Version(com.google.zxing.datamatrix.decoder.Version.getVersionForDimensions(numRows, numColumns))
    }
}
