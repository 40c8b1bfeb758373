/*
 * Drives the collection list screen, which has two paged tabs: index 0 for the user's own
 * collections and 1 for followed ones. Screen events come in through onEvent. Each event either
 * starts a repository load or sends a navigation object on the event channel. Each load pairs a
 * loadContent flow with a handler that copies the page into uiState and advances that tab's page
 * counter. The first load runs as soon as uiStateFlow starts collecting. Tab changes recolor the
 * tabs and reset visibility flags, and confirming an unfollow reloads the selected tab from its
 * first page.
 */
package app.collection2

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.navigation2.AppNavigator as CheckoutArgs
import app.checkout.collection.CollectionRepository
import com.belrator.android.R
import app.flow.FlowBuilders
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel
import api.SuccessResult
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import app.locale.LocalizedStrings
import loading.LoadingType
import app.session4.CustomerSessionStore
import state.ToggleState

class CollectionListViewModel(
    private val navigator: CheckoutArgs,
    private val analytics: CollectionRepository,
    @JvmField val authManager: CustomerSessionStore,
    @JvmField val collectionManager: ToggleState,
    @JvmField val stringResourceManager: LocalizedStrings,
) : LoadingViewModel() {

    /**
     * Page counters are kept separately per tab. A load with isFirstLoad resets the loaded tab's to 1.
     */
    @JvmField var page: Int = 1
    /**
     * Next page to ask for on the followed tab. It moves independently of page, so paging one tab
     * never shifts the other.
     */
    @JvmField var followingPage: Int = 1

    /**
     * The mutable flow is not kept anywhere, so this always holds the texts built once at
     * construction.
     */
    val viewStateFlow = MutableStateFlow(CollectionListViewState(stringResourceManager)).asStateFlow()

    /**
     * The single source of screen state. The login check runs only here, so a logged-out customer
     * sees the empty-user layout from the start, and nothing in this class changes that flag
     * later.
     */
    @JvmField val uiState = MutableStateFlow<CollectionListUiState>(
        CollectionListUiState(
            emptyUserLayoutVisibility = !authManager.isLoggedIn(),
            followingCollectionList = arrayListOf(),
            collectionTabBackgroundColor = R.color.lcwNewBorderGray,
            bothUserAndFollowingListEmpty = false,
            collectionTabEmptyLayoutVisibility = false,
            selectedTabIndex = 0,
            userCollectionList = arrayListOf(),
            followingTabBackgroundColor = R.color.lcwNewBorderGray,
            isMyItemStillExist = false,
            isFollowItemStillExist = false,
            collectionLayoutVisibility = false,
            collectionTabText = "",
            collectionTabTextColor = R.color.lcwNewGray,
            collectionTabLayoutVisibility = false,
            followingTabLayoutVisibility = false,
            followingTabEmptyLayoutVisibility = false,
            followingTabText = "",
            scrollToTopCollectionList = false,
            followingTabTextColor = R.color.lcwNewGray,
            scrollToTopFollowingList = false,
        ),
    )

    /**
     * Eager sharing starts collection at construction, so onStart fires the first load at once
     * instead of waiting for a UI collector. The load reads uiState and the page counters, which
     * are initialized above this line.
     */
    val uiStateFlow = uiState
        .onStart {
            // Loads the selected tab, which is 0 at start, from page 1 and replaces its list.
            loadCollections(isFirstLoad = true)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value)

    /**
     * Unlimited capacity, so trySend keeps an event until a collector receives it. Each event
     * reaches one collector.
     */
    private val _eventFlow = Channel<CollectionListNavigation>(Channel.UNLIMITED)
    /**
     * Every navigation object built in onEvent and openEditCollection is sent into the channel
     * behind this with trySend.
     */
    val eventFlow = _eventFlow.receiveAsFlow()

    /**
     * Requests one page for a tab. selectedTabIndex picks the tab and defaults to the selected
     * one. showLoading chooses between the default loading indicator and none. With a null index,
     * the tab is read when the block runs and again when the result arrives, not when this is
     * called.
     */
    private fun loadCollections(
        isFirstLoad: Boolean = false,
        selectedTabIndex: Int? = null,
        showLoading: Boolean = true,
    ) {
        if (isFirstLoad) {
            // Example: a first load on tab 1 sets followingPage to 1 and leaves page as it is, so
            // the own tab keeps its paging position.
            if ((selectedTabIndex ?: uiState.value.selectedTabIndex) == 0) page = 1 else followingPage = 1
        }
        val collectionListFlow = loadContent(
            loadingType = (if (showLoading) LoadingType.Default else LoadingType.None),
            block = {
                val tab = selectedTabIndex ?: uiState.value.selectedTabIndex
                when (tab) {
                    // Own tab: asks with like set to true and fav left null, using page.
                    0 -> {
                        analytics.getUserCollections(
                            includeItem = true,
                            includeImage = true,
                            fav = null,
                            like = true,
                            page = page,

                            )
                    }

                    else -> {
                        // Any index other than 0 takes the followed tab, with fav set, like null
                        // and followingPage.
                        analytics.getUserCollections(
                            includeItem = true,
                            includeImage = true,
                            fav = true,
                            like = null,
                            page = followingPage,
                        )
                    }
                }
            },
        )

        // The handler gets the caller's index, not the resolved one. The pair is launched in
        // viewModelScope, so it is cancelled when the ViewModel is cleared.
        FlowBuilders.onEachResult(
            getCollectionListHandler(
                resetList = isFirstLoad,
                tabIndex = selectedTabIndex,
            ),
            collectionListFlow,
        ).launchIn(viewModelScope)
    }

    /**
     * The list result's handler: a page of collections goes into the tab it was asked for (the
     * selected one when [tabIndex] is null), replacing the list when [resetList] is set and added to
     * it otherwise; the tab's next page follows it, and a page that came back empty ends the tab's
     * list.
     */
    private fun getCollectionListHandler(resetList: Boolean, tabIndex: Int?): suspend (Any?) -> Unit = { result ->
        val page = (result as? SuccessResult)?.args as? List<*>
        if (page != null) {
            // Entries of any other type are dropped. A result that is not a SuccessResult carrying
            // a List changes nothing, and since the counter stays put, the next load asks for the
            // same page again.
            val items = page.filterIsInstance<UserCollectionsUiModel>()
            val tab = tabIndex ?: uiState.value.selectedTabIndex
            // this.page is needed because the local page shadows the counter. The counter moves on
            // even when the page is empty.
            if (tab == 0) this.page++ else followingPage++
            uiState.update { state ->
                if (tab == 0) {
                    // Example: with 10 items shown, a page of 5 arriving without reset gives 15,
                    // and with reset gives 5. A new ArrayList is built each time, so the new state
                    // does not share the old state's list object.
                    val list = if (resetList) ArrayList(items) else ArrayList(state.userCollectionList + items)
                    // isMyItemStillExist reflects only this page, so an empty page stops further
                    // TabReselect loads. The visibility flags stay false unless tab 0 is selected
                    // when the result lands.
                    state.copy(
                        userCollectionList = list,
                        isMyItemStillExist = items.isNotEmpty(),
                        collectionTabLayoutVisibility = state.selectedTabIndex == 0 && list.isNotEmpty(),
                        collectionTabEmptyLayoutVisibility = state.selectedTabIndex == 0 && list.isEmpty(),
                    )
                } else {
                    // The same merge is applied to the followed list. Its visibility flags need
                    // tab 1 to be selected when the result lands.
                    val list = if (resetList) ArrayList(items) else ArrayList(state.followingCollectionList + items)
                    state.copy(
                        followingCollectionList = list,
                        isFollowItemStillExist = items.isNotEmpty(),
                        followingTabLayoutVisibility = state.selectedTabIndex == 1 && list.isNotEmpty(),
                        followingTabEmptyLayoutVisibility = state.selectedTabIndex == 1 && list.isEmpty(),
                    )
                }
            }
        }
    }


    /**
     * Missing bundle keys become empty strings in the event. OpenEditCollectionFragmentEvent uses
     * this, and so does DeleteCollection for the user's own collections.
     */
    private fun openEditCollection(arguments: Bundle) {
        val collectionId = arguments.getString("collectionId") ?: ""
        val collectionName = arguments.getString("collectionName") ?: ""
        val editCollectionType = arguments.getString("editCollectionType") ?: ""
        _eventFlow.trySend(
            OpenEditCollectionFragment(
                collectionId = collectionId, collectionName = collectionName, editCollectionType = editCollectionType
            )
        )
    }

    /**
     * Maps each screen event to a load, a uiState change or one navigation object on the channel.
     * Only TabReselect, ConfirmUnfollowDialog and RetryLoad reach the repository.
     */
    fun onEvent(event: CollectionListEvent){
        when(event){
            is TabReselect -> {
                // Reselecting a tab fetches its next page and appends it, but only while that
                // tab's last page was non-empty. A selected index other than 0 or 1 does nothing.
                if(uiState.value.selectedTabIndex == 0 && uiState.value.isMyItemStillExist){
                    loadCollections(isFirstLoad = false, selectedTabIndex = 0, showLoading = true)
                } else if(uiState.value.selectedTabIndex == 1 && uiState.value.isFollowItemStillExist){
                    loadCollections(isFirstLoad = false, selectedTabIndex = 1, showLoading = true)
                }
            }
            is OpenCollectionDetailEvent ->{
                _eventFlow.trySend(
                    OpenCollectionDetailFragment(
                        collectionId = event.item.collectionId,
                        collectionName = event.item.collectionName
                    )
                )
            }
            is OpenCreateCollectionSheetEvent -> {
                // Reads the bundle the same way as openEditCollection, but this event opens the
                // create sheet.
                val arguments = event.bundle
                val collectionId = arguments.getString("collectionId") ?: ""
                val collectionName = arguments.getString("collectionName") ?: ""
                val editCollectionType = arguments.getString("editCollectionType") ?: ""
                _eventFlow.trySend(
                    OpenCreateCollectionBottomSheet(
                        collectionId = collectionId, collectionName = collectionName, editCollectionType = editCollectionType
                    )
                )
            }
            is OpenEditCollectionSheetEvent -> {
                val uiModel = event.item
                // isOwnCollection comes from the selected tab, so items opened from tab 0 count as
                // the user's own.
                _eventFlow.trySend(
                    OpenEditCollectionBottomSheet(
                        collectionId = uiModel.collectionId,
                        collectionUrl = uiModel.shareUrl,
                        encodedUrl = uiModel.encodedShareUrl,
                        collectionName = uiModel.collectionName,
                        isOwnCollection = uiState.value.selectedTabIndex == 0
                    )
                )
            }
            is OpenEditCollectionFragmentEvent -> {
                openEditCollection(event.bundle)
            }

            is OpenShareSheetEvent -> {
                _eventFlow.trySend(
                    OpenShareBottomSheetFragment(
                        url = event.url,
                        encodedUrl = event.encodedUrl,
                    )
                )
            }

            is TabIndexChange -> {
                // Only the selected tab gets the black text and background. Example: index 1 gives
                // the own tab grey colors and false visibility flags, while the followed tab shows
                // its content or empty layout depending on whether its list is empty. No load
                // starts here.
                uiState.update {
                    it.copy(
                        selectedTabIndex = event.index,
                        collectionTabTextColor = if (event.index == 0) R.color.lcwNewBlack else R.color.lcw_6C6C6C,
                        collectionTabBackgroundColor = if (event.index == 0) R.color.lcwNewBlack else R.color.lcwNewBorderGray,
                        followingTabTextColor = if (event.index == 1) R.color.lcwNewBlack else R.color.lcw_6C6C6C,
                        followingTabBackgroundColor = if (event.index == 1) R.color.lcwNewBlack else R.color.lcwNewBorderGray,
                        collectionTabLayoutVisibility = event.index == 0 && uiState.value.userCollectionList.isNotEmpty(),
                        collectionTabEmptyLayoutVisibility = event.index == 0 && uiState.value.userCollectionList.isEmpty(),
                        followingTabLayoutVisibility = event.index == 1 && uiState.value.followingCollectionList.isNotEmpty(),
                        followingTabEmptyLayoutVisibility = event.index == 1 && uiState.value.followingCollectionList.isEmpty(),
                    )
                }
            }

            is DeleteCollection -> {
                val arguments = event.bundle
                // getBoolean gives false for a missing key, so a bundle without ownCollection
                // leads to the unfollow popup.
                val isOwnCollection = arguments.getBoolean("ownCollection")
                val collectionId = arguments.getString("collectionId") ?: ""
                if (isOwnCollection) {
                    openEditCollection(event.bundle)
                } else {
                    // The popup texts are resolved here through stringResourceManager, so the
                    // popup receives ready strings.
                    _eventFlow.trySend(
                        OpenUnfollowCollectionPopup(
                            collectionId,
                            stringResourceManager.getString(R.string.areYouSureDeleteFollowCollection),
                            stringResourceManager.getString(R.string.delete),
                            stringResourceManager.getString(R.string.cancel),
                        )
                    )
                }
            }

            is ConfirmUnfollowDialog -> {
                val collectionId = event.collectionId
                // Unfollows by passing follow as false. loadContent uses its default loading type
                // here.
                val followUnfollowFlow = loadContent(
                    block = {
                        analytics.followCollection(
                            collectionId = collectionId,
                            follow = false,
                        )
                    },
                )

                FlowBuilders.onEachResult(
                    {
                        // Each result reloads with isFirstLoad, resetting the selected tab to page 1.
                        loadCollections(isFirstLoad = true)
                    },
                    followUnfollowFlow,
                ).launchIn(viewModelScope)
            }

            is RetryLoad -> {
                // Retry reloads the selected tab from page 1 with no loading indicator, and only
                // when the event asks for it.
                if (event.shouldReload) {
                    loadCollections(
                        isFirstLoad = true,
                        showLoading = false,
                    )
                }
            }
            is NavigateAuth -> {
                // The incoming event is wrapped whole and handed to the event channel's collector.
                _eventFlow.trySend(NavigateAuthEvent(event))
            }

        }
    }

}
