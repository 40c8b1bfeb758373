/*
 * Builds a create-document request for a PDF named from a localized string plus the current epoch
 * milliseconds, and emits it to the UI as a one-off effect.
 */
package app.pdf

import android.app.Application
import android.content.Intent
import app.locale.LocalizedStrings as StringResourceManager
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.AppViewModel

class PdfExportViewModel(
    private val app: Application,
    private val stringResourceManager: StringResourceManager,
) : AppViewModel(app) {

    /**
     * Default capacity is rendezvous, so trySend drops the effect when no collector is waiting,
     * and receiveAsFlow gives each effect to one collector.
     */
    private val exportRequests = Channel<PdfEffect>()
    val exportEvents = exportRequests.receiveAsFlow()

    fun exportPdf() {
        val filename = "${stringResourceManager.getString(R.string.LCW)}-${System.currentTimeMillis()}.pdf"
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, filename)
        }
        exportRequests.trySend(PdfEffect(intent))
    }
}
