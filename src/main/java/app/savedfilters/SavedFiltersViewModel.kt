/*
 * Backs the saved-filters screen with three things: a fixed view state of localized strings, the
 * loaded filter list, and a buffered channel of one-shot effects for the fragment. onAction turns
 * user actions either into effects or into rename and delete requests. The list loads when
 * beltaTia is first collected. Rename and delete results go through applyFilterAction: on status 1
 * it replaces the list with the response and recounts it, then it reports success or failure as an
 * effect. All requests run in viewModelScope.
 */
package app.savedfilters

import androidx.lifecycle.viewModelScope
import app.collect.FilterUseCase
import app.core.PersonalFilterRepository
import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaResultUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import resources.StringResources
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel
import kotlinx.coroutines.flow.SharingStarted

class SavedFiltersViewModel(
    val repository: PersonalFilterRepository,
    private val tempStoreRepository: FilterUseCase,
    private val filterCountRepository: FilterUseCase,
    val stringResources: StringResources,
    private val tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    /**
     * Because of the buffer, trySend from onAction succeeds with no collector present; such
     * effects wait here until the fragment collects again, up to the buffer's capacity.
     */
    private val actionChannel = Channel<SavedFiltersEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector, once.
     */
    val actionFlow = actionChannel.receiveAsFlow()

    /**
     * Only the read-only view is kept, so these strings are resolved once, when the view model is
     * built, and never change afterwards.
     */
    val uiState: StateFlow<SavedFiltersViewState> = MutableStateFlow<SavedFiltersViewState>(
        SavedFiltersViewState(
            title = stringResources.provider.getString(R.string.savedFilters),
            save = stringResources.provider.getString(R.string.save),
            okay = stringResources.provider.getString(R.string.okey),
            editFilterClickableText = stringResources.provider.getString(R.string.deleteSavedFilter),
            editFilterPopupTitle = stringResources.provider.getString(R.string.savedFilters),
            editFilterPopupDescription = stringResources.provider.getString(R.string.editFilterPopText),
            deleteSavedFilterPopupDescription = stringResources.provider.getString(R.string.isDeleteSaveFilter),
            accessFilter = stringResources.provider.getString(R.string.easilyAccessFilterSelections),
            easyAccess = stringResources.provider.getString(R.string.easilyAccess),
            easyAccessDescription = stringResources.provider.getString(R.string.findEasilyOnSavedFilters),
            noSavedFilter = stringResources.provider.getString(R.string.noSavedFilter),
            noSavedAccessFilter = stringResources.provider.getString(R.string.accessSavedFilter),
            noSavedFilterMax = stringResources.provider.getString(R.string.canSave10SavedFilters),
            startShopping = stringResources.provider.getString(R.string.startShopping),
            giveUp = stringResources.provider.getString(R.string.giveUp),
            continueText = stringResources.provider.getString(R.string.continueText),
            deleteText = stringResources.provider.getString(R.string.delete)
        )
    ).asStateFlow()

    /**
     * Placeholder until the first load: status -1, no pages and empty count text. The merged
     * reload's step (SaveFilterCoroutine kind 1) sets it too.
     */
    internal val stateForUpdate = MutableStateFlow<SavedFiltersUiState>(
        SavedFiltersUiState(
            personalFilter = BeltaTiaResultUiModel(
                message = "",
                statusCode = -1,
                filterPages = emptyList()
            ),
            savedFilterCountText = ""
        )
    )

    // Saved filters are loaded as soon as the state starts being shared.
    val beltaTia = stateForUpdate
        .onStart {
            // Launched separately in viewModelScope, so onStart returns at once; since Lazily
            // never stops sharing, this runs only once per view model. The result is stored
            // whatever its statusCode. The count covers all userFilters across all pages, so pages
            // holding 3 and 2 filters give "5".
            request { repository.getBeltaTia() }
                .onEach { result ->
                    stateForUpdate.update { state ->
                        state.copy(
                            personalFilter = result.personalFilter,
                            savedFilterCountText = stringResources.provider.getFormattedString(
                                R.string.registeredFiltersInTotal,
                                result.personalFilter.filterPages.flatMap { it.userFilters }.size.toString()
                            )
                        )
                    }
                }
                .launchIn(viewModelScope)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, stateForUpdate.value)

    /**
     * Never suspends: effects are queued with trySend and requests are launched in viewModelScope,
     * so it can be called straight from click handlers.
     */
    fun onAction(action: SavedFiltersAction) {
        when (action) {
            DismissAction -> actionChannel.trySend(NavigateBack)
            is EditPersonalFilterName -> actionChannel.trySend(
                OpenEditSavedFilterScreen(
                    action.filterName
                )
            )

            is OnDeleteSavedFilterPopUp -> actionChannel.trySend(
                OpenFilterDeletePopup(
                    action.filterName
                )
            )

            LoadedAction -> actionChannel.trySend(OnLoadedEvent)


            is UpdatePersonalFilterName -> updatePersonalName(
                filterID = action.filterName,
                newFilterName = action.newFilterName,
            )

            is OnDeleteSavedFilterClick -> deleteSavedFilter(action.filterName)

            is OnAdapterItemClick -> {
                val item = action.item
                // Stored before the effect is sent, so the item is already in tempStore under
                // SAVED_FILTERS when any collector handles the navigation.
                tempStore.values["SAVED_FILTERS"] = item
                actionChannel.trySend(
                    NavigateToProductListWithSavedFilters(item, item.filter.searchText)
                )
            }


        }
    }

    private fun updatePersonalName(
        filterID: String,
        newFilterName: String,
    ) {
        // Skips the request when the trimmed new name equals the current one, so renaming "Shoes"
        // to "Shoes " sends nothing and emits no effect. Otherwise the name is sent as given,
        // untrimmed.
        if (filterID != newFilterName.trim()) {
            val operation = request { repository.updatePersonalFilterName(filterID, newFilterName) }
            operation
                .onEach { it.personalFilter.applyFilterAction(FilterOperation.UPDATE) }
                .launchIn(viewModelScope)
        }
    }

    private fun deleteSavedFilter(filterName: String) {
        // No local check is made; the result decides, through applyFilterAction, whether the list
        // changes.
        val operation = request { repository.deletePersonalFilter(filterName) }

        operation
            .onEach { it.personalFilter.applyFilterAction(FilterOperation.DELETE) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs for each rename or delete result. On status 1 the shown list becomes exactly this
     * response's pages with a fresh count; otherwise only a failure effect is sent and the state
     * stays unchanged. Both success and failure effects carry this result's message.
     */
    private fun BeltaTiaResultUiModel.applyFilterAction(operation: FilterOperation) {
        val channelForUpdate = actionChannel

        // Resolves to the receiver's message, because the extension receiver is nearer than the
        // view model.
        val message = message
        // A status code of 1 marks a successful request.
        if (statusCode == 1)
            // The count is taken from the response, not the old state, so a single page of 4
            // filters left after a delete gives "4".
            stateForUpdate.update { state ->
                val filterListCount =
                    filterPages.flatMap { it.userFilters }.size
                val filterListCountString =
                    stringResources.provider.getFormattedString(
                        R.string.registeredFiltersInTotal,
                        filterListCount.toString()
                    )
                state.copy(
                    personalFilter = this,
                    savedFilterCountText = filterListCountString
                )
            }
        else {
            channelForUpdate.trySend(
                OpenFilterFailPopup(message)
            )
            // Returning here keeps a failed result from also sending a success effect.
            return
        }

        // Reached only on status 1; the fragment shows both of these effects in the same success
        // popup.
        when (operation) {
            FilterOperation.UPDATE -> {
                channelForUpdate.trySend(
                    OnSavedUpdated(message)
                )
            }

            FilterOperation.DELETE -> {
                channelForUpdate.trySend(
                    OpenFilterDeletedPopup(message)
                )
            }
        }
    }
}
