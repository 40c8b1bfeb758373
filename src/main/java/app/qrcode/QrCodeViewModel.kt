/*
 * Turns a QR payload from saved navigation arguments into a bitmap for a share screen. onEvent
 * drives all of it: ScreenOpened reads qr_data and refundCode into the UI state, and ShareClicked
 * sends a one-off share event that carries the bitmap through a channel exposed as a flow. The
 * localized texts are built once and never change.
 */
package app.qrcode

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.locale.LocalizedStrings
import barcode.createQrBitmap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class QrCodeViewModel(
    private val savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    private val _uiState = MutableStateFlow(ShareQrCodeUiState(null, null))
    /**
     * Sharing starts eagerly, so the state is available from construction and begins with both
     * fields null.
     */
    val uiState = _uiState.onStart { }.stateIn(viewModelScope, SharingStarted.Eagerly, _uiState.value)

    val texts: StateFlow<ShareQrCodeViewState> =
        MutableStateFlow(ShareQrCodeViewState(stringResourceManager)).asStateFlow()

    private val _events = Channel<ViewEvent>()
    val eventFlow = _events.receiveAsFlow()

    fun onEvent(event: ShareQrCodeEvent) {
        when (event) {
            ScreenOpened -> {
                val qrData = savedStateHandle.get<String>("qr_data").orEmpty()
                val refundCode = savedStateHandle.get<String>("refundCode").orEmpty()
                // A missing or empty payload skips the update entirely, so the refund code is not
                // stored either.
                if (qrData.isNotEmpty()) {
                    // A failed encoding leaves the bitmap empty but still stores the refund code
                    val qrBitmap: Bitmap? = runCatching {
                        createQrBitmap(qrData)
                    }.getOrNull()
                    _uiState.update {
                        it.copy(
                            qrCodeBitmap = qrBitmap,
                            refundCode = refundCode
                        )
                    }
                }
            }

            ShareClicked -> {
                // Without a bitmap the click is ignored; trySend does not suspend, and on this
                // default rendezvous channel it drops the event when no collector is waiting.
                _uiState.value.qrCodeBitmap?.let { _events.trySend(ShareQrCode(it)) }
            }
        }
    }
}
