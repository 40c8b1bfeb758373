package barcode

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import inputimage.BarcodeUiModel
import productlist.ViewActionHandler
import sync.ListSyncState

/**
 * The barcode screen's frame analyzer: each camera frame goes to the scanner until a barcode has
 * been read; its scan result listener (productlist.ViewActionHandler kind 8) then closes and drops
 * the scanner and hands the codes to [onResult].
 */
class BarcodeAnalyzer(
    var scanner: ListSyncState?,
    private val onResult: (List<BarcodeUiModel>) -> Unit,
) : ImageAnalysis.Analyzer {
    var hasScanned = false

    override fun analyze(image: ImageProxy) {
        val scanner = scanner
        if (hasScanned || scanner == null) return image.close()
        scanner.process(image)
            .addOnSuccessListener { ViewActionHandler(8, this, onResult).invoke(it) }
            .addOnCompleteListener { image.close() }
    }
}
