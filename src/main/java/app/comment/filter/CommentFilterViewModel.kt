/*
 * Keeps the comment filter screen's state and turns its user events into state changes, reloads
 * and a one-shot result. Fixed texts sit in viewState. The filter lists, switches and count sit in
 * _uiState, which the events update directly and which receives the use case's results through
 * CommentSummaryCollector. Reloading calls commentFilterUseCase with the route's option id, the
 * login flag and the stored filters, each read only once. Applying tracks an analytics event and
 * queues an OnFilterBack on an unlimited channel that the screen reads as eventFlow.
 */
package app.comment.filter

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.events.FilterApplyClick
import app.session4.CustomerSessionStore
import baseviewmodel.BaseViewModel
import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import app.comment.filter2.CommentFilterMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.navigation.toRoute
import resourceprovider.StringResourceProvider
import app.checkoutstate.CheckoutSavedState
import usecase.CommentFilterUseCase

internal class CommentFilterViewModel constructor(
    val tempStore: CheckoutSavedState,
    val authManager: CustomerSessionStore,
    val commentFilterUseCase: CommentFilterUseCase,
    savedStateHandle: SavedStateHandle,
    val analyticsTracker: AnalyticsTracker,
    val filterHelper: CommentFilterMapper,
    stringResources: StringResourceProvider,
) : BaseViewModel<CommentsFilterViewState, Nothing, FilterEvent>() {

    /**
     * Typed route arguments read from the saved state. They supply the option id, rating and
     * comment count used below.
     */
    @JvmField
    val screenArgs = savedStateHandle.toRoute<ScreenDestination.CommentsFilter>()
    private val optionId by lazy { screenArgs.optionId.toString() }
    /**
     * Read on first use only, so a login change while the screen is open does not reach later
     * reloads.
     */
    private val isLoggedIn by lazy { authManager.isLoggedIn() }
    private val storedFilters by lazy { tempStore.commentFilters }

    /**
     * What the comments screen left in the temp store, read once (as FilterStateSupplier kinds 1 to 3
     * read them): the sort fields, the selected filters (an empty list when none) and the filter list.
     */
    @JvmField
    val optionsLazy: Lazy<Map<String, FieldUiModel>?> = lazy { tempStore.get<Map<String, FieldUiModel>>("sortFieldsMap") }
    @JvmField
    val headerLazy: Lazy<ArrayList<SearchFieldUiModel>> = lazy { tempStore.get<ArrayList<SearchFieldUiModel>>("selectedFilters") ?: ArrayList() }
    @JvmField
    val selectionLazy: Lazy<List<CommentExpandableFilterUiModel>?> = lazy { tempStore.get<List<CommentExpandableFilterUiModel>>("KEY_EXPANDABLE_FILTER_LIST") }

    /**
     * With unlimited capacity, trySend fails only once the channel is closed. Through
     * receiveAsFlow each event reaches a single collector and waits in the buffer if none is
     * collecting.
     */
    private val _events = Channel<OnFilterBack>(Channel.UNLIMITED)
    val eventFlow = _events.receiveAsFlow()

    /**
     * The mutable flow is not kept anywhere, so the four localized texts are fixed once the view
     * model is built.
     */
    val viewState = MutableStateFlow(
        value = CommentsFilterViewState(
            makeFilter = stringResources.stringResourceManager.getString(
                R.string.makeFilter
            ),
            onlyComments = stringResources.stringResourceManager.getString(
                R.string.onlyComments
            ),
            onlyPhoto = stringResources.stringResourceManager.getString(
                R.string.onlyPhotoComments
            ),
            lookComment = stringResources.stringResourceManager.getString(
                R.string.lookComment
            ),
        )
    ).asStateFlow()

    /**
     * Starts with every list and map empty, every flag false and a zero count. The screen
     * therefore shows an empty list until the first load result arrives.
     */
    private val _uiState = MutableStateFlow(
        CommentsFilterUiState(
            emptyList(),
            emptyList(),
            false,
            false,
            false,
            0,
            searchFieldsList = ArrayList(),
            sortFieldsMap = emptyMap(),
        )
    )

    /** The state itself, as the summary collector updates it. */
    val mutableState: MutableStateFlow<CommentsFilterUiState> get() = _uiState

    /** The back events under the name the screen's lifecycle collector reads them by. */
    val events get() = eventFlow

    /**
     * Eagerly starts sharing in viewModelScope as soon as the view model is created. The onStart
     * reload therefore runs once at that point, not each time the screen collects.
     */
    val uiState = _uiState
        .onStart { refreshFilters() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = _uiState.value,
        )

    fun refreshFilters() {
        // Each call starts a new collection of the request flow in viewModelScope and hands every
        // emitted result to CommentSummaryCollector.
        request { commentFilterUseCase(optionId, isLoggedIn, storedFilters) }
            .onEach { result ->
                CommentSummaryCollector(this@CommentFilterViewModel, null).invoke(result, null)
            }
            .launchIn(viewModelScope)
    }

    override fun onEvent(event: FilterEvent) {
        when (event) {
            // The two switches exclude each other: turning one on turns the other off.
            OnOnlyPhotoCommentClick -> {
                // Example: from photo off and text on, one click gives photo on and text off. A
                // second click turns both off.
                _uiState.update {
                    it.copy(
                        onlyPhotoComment = !it.onlyPhotoComment,
                        onlyTextComment = false,
                    )
                }

                // The reload waits 300 ms in DelayedRefresh, and the switch change above is
                // already in the state before it starts.
                viewModelScope.launch {

                    DelayedRefresh(
                        kind = 0,
                        viewModel = this@CommentFilterViewModel,
                    ).run()
                }
            }

            OnOnlyTextCommentClick -> {
                _uiState.update {
                    it.copy(
                        onlyPhotoComment = false,
                        onlyTextComment = !it.onlyTextComment,
                    )
                }

                viewModelScope.launch {
                    // Uses the same 300 ms wait as the photo switch.
                    DelayedRefresh(
                        kind = 1,
                        viewModel = this@CommentFilterViewModel,
                    ).run()
                }
            }
            is OnFilterSearch -> {
                // The query runs over filterHelper's merge of the visible and full lists, both
                // read from uiState. The result replaces only the visible list and leaves the full
                // list as it is.
                val mergedList = filterHelper.mergeFilterLists(
                    uiState.value.visibleCommentExpandableFilterList,
                    uiState.value.commentExpandableFilterList,
                )
                _uiState.update {
                    it.copy(
                        visibleCommentExpandableFilterList = filterHelper.filterByQuery(event.query, mergedList)
                    )
                }
            }
            is OnFilterClick -> {
                // The same selection change goes into both lists within one update, keeping the
                // visible and full lists in step. The lambda must stay free of side effects
                // because update may run it more than once.
                _uiState.update {
                    val newList = filterHelper.updateOptionSelection(
                        isSelected = event.isAdd,
                        optionUiModel = event.optionUiModel,
                        list = it.visibleCommentExpandableFilterList,
                    )
                    it.copy(
                        commentExpandableFilterList = filterHelper.updateOptionSelection(
                            isSelected = event.isAdd,
                            optionUiModel = event.optionUiModel,
                            list = it.commentExpandableFilterList,
                        ),
                        visibleCommentExpandableFilterList = newList,
                    )
                }

                // Unlike the switches, an option click reloads at once, with no 300 ms wait.
                refreshFilters()
            }
            is OnFilterApplyClick -> {
                val navArgs = screenArgs
                // The rating string is cut to three characters: 4.5678 becomes "4.5", 4.0 stays
                // "4.0" and 10.25 becomes "10.". The option id fills both id arguments.
                val analyticsEvent = FilterApplyClick(
                    navArgs.averageRating.toString().take(3),
                    navArgs.commentCount,
                    navArgs.optionId.toString(),
                    navArgs.optionId.toString(),
                )
                analyticsTracker.track(analyticsEvent)

                // The result carries the current search fields, both switches and the filter
                // count. The state is only read here, not reset.
                val currentState = uiState.value
                _events.trySend(
                    OnFilterBack(
                        filterNavigationUiModel = FilterNavigationUiModel(
                            searchFieldsList = currentState.searchFieldsList,
                            onlyPhotoComments = currentState.onlyPhotoComment,
                            onlyTextComments = currentState.onlyTextComment,
                            filterCount = currentState.filterCount,
                        )
                    )
                )
            }
        }
    }
}
