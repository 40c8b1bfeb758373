/*
 * Supplies two states for the sheet. One is a fixed view state holding title and button text, read
 * once from string resources at construction. The other is a url state kept in a mutable flow and
 * re-exposed through transformLatest and stateIn on viewModelScope.
 */
package app.galbevel

import androidx.lifecycle.viewModelScope
import app.checkout.orderlist.PreCheckoutUiMapper
import app.config2.ConfigRepository
import com.belrator.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import ui.loading.LoadingViewModel

class GalbeVelViewModel(
    private val configManager: ConfigRepository,
    preCheckoutUiMapper: PreCheckoutUiMapper
) : LoadingViewModel() {

    val readonlyState: StateFlow<GalbeVelViewState>

    private val _uiState: MutableStateFlow<GalbeVelState>

    val uiState: StateFlow<GalbeVelState>

    init {
        val resources = preCheckoutUiMapper.stringResources

        val res = resources
        val id = R.string.galbeVel
        val galbeVel = res.getString(
            id
        )
        val res2 = resources
        val len = R.string.understand
        val understand = res2.getString(
            len
        )
        // The backing MutableStateFlow is not kept, so the title and button text never change
        // after init.
        readonlyState = MutableStateFlow(
            GalbeVelViewState(
                galbeVel,
                understand
            )
        ).asStateFlow()
        val default = GalbeVelState("")
        _uiState = MutableStateFlow<GalbeVelState>(default)
        val viewMdl = viewModelScope
        val initial = _uiState.transformLatest { state ->
            emit(state)
        }
        // With Lazily, the upstream starts at the first subscriber and runs until viewModelScope
        // is cancelled; until then the flow reports the seed value taken from _uiState.
        uiState = initial.stateIn(viewMdl, SharingStarted.Lazily, _uiState.value)
    }
}
