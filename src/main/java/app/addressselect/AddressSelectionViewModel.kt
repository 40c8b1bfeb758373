/*
 * Builds the selection sheet's state from the arguments the sheet was created with, read through
 * SavedStateHandle. uiState carries the rows and the search flag, and searchViewState carries the
 * search hint. The hint falls back to a localized search string when none was passed.
 */
package app.addressselect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ui.loading.LoadingViewModel

@HiltViewModel
class AddressSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings
) : LoadingViewModel() {

    /**
     * Events go through a channel as a flow, so each value is delivered once to a single
     * collector.
     */
    private val eventChannel = Channel<LocationEntityUiModel>()
    val events = eventChannel.receiveAsFlow()

    private val selectionList by lazy {
        // A missing list becomes empty, and the sheet then hides both of its lists.
        savedStateHandle.get<List<LocationEntityUiModel>>("ARG_SELECTION_LIST").orEmpty()
    }
    private val searchText by lazy { savedStateHandle.get<String>("ARG_HINT") }
    /**
     * The factories on the sheet never set this key, so search stays enabled unless a caller adds
     * the key to the arguments.
     */
    private val isSearchEnabled by lazy { savedStateHandle.get<Boolean>("ARG_IS_SEARCH_ENABLED") ?: true }

    /**
     * Building this state resolves the lazy argument reads above during construction.
     */
    private val selectionState =
        MutableStateFlow(AddressSelectionUiState(selectionList, isSearchEnabled))
    /**
     * With Eagerly, sharing starts at once, and the state starts from the current value of
     * selectionState.
     */
    val uiState = selectionState
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            selectionState.value
        )

    private val searchViewStateFlow = MutableStateFlow(
        SearchViewState(
            (searchText ?: stringResourceManager.getString(R.string.search))
        )
    )
    val searchViewState = searchViewStateFlow.asStateFlow()
}
