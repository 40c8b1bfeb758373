/*
 * Picks one source by mode and, for each value it emits, asks the downloads repository to refresh
 * the matching target's available downloads. Modes 0 to 2 watch a text input in the binding. Modes
 * 3 and 4, and any other value, watch an update flow on the view model. collectLatest cancels the
 * block still running for an older value when a newer one arrives.
 */
package app.checkout.editinfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import viewflow.changes

class DelayedRefresh(
    private val fragment: Intro,
    private val mode: Int,
) {
    suspend fun refresh() {
        // Input changes are debounced by 500 ms; the view model's flows are collected directly.
        when (mode) {
            // For example, three keystrokes 100 ms apart give one refresh, 500 ms after the last
            // one.
            0 -> fragment.binding().vaultInput.changes().debounce(500).collectLatest { fragment.viewModel().viewModelScope.downloadsRepository().refreshAvailableDownloadsOnly(app.downloads.DownloadTarget.VAULT) }
            1 -> fragment.binding().downloadsInput.changes().debounce(500).collectLatest { fragment.viewModel().viewModelScope.downloadsRepository().refreshAvailableDownloadsOnly(app.downloads.DownloadTarget.DOWNLOADS) }
            2 -> fragment.binding().communityInput.changes().debounce(500).collectLatest { fragment.viewModel().viewModelScope.downloadsRepository().refreshAvailableDownloadsOnly(app.downloads.DownloadTarget.COMMUNITY) }
            // These modes have no debounce, so every update can start a refresh.
            3 -> fragment.viewModel().vaultUpdates.collectLatest { fragment.viewModel().viewModelScope.downloadsRepository().refreshAvailableDownloadsOnly(app.downloads.DownloadTarget.VAULT) }
            4 -> fragment.viewModel().downloadsUpdates.collectLatest { fragment.viewModel().viewModelScope.downloadsRepository().refreshAvailableDownloadsOnly(app.downloads.DownloadTarget.DOWNLOADS) }
            else -> fragment.viewModel().communityUpdates.collectLatest { fragment.viewModel().viewModelScope.downloadsRepository().refreshAvailableDownloadsOnly(app.downloads.DownloadTarget.COMMUNITY) }
        }
    }
}
