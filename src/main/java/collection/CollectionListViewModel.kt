package collection

import androidx.lifecycle.viewModelScope
import app.collection2.ConfirmUnfollowDialog
import app.collection2.RetryLoad
import app.locale.LocalizedStrings
import com.belrator.android.R
import com.lcw.feature.favorite.data.service.collection.CollectionService
import com.lcw.feature.favorite.domain.model.collection.ui.OptionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import favorite.collection.model.FollowUnfollowCollectionRequest
import favorite.collection.model.GetCollectionListRequest
import favorite.collection.model.UserCollectionsDto
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

/**
 * The collections screen: the user's own collections (the first list) and the ones the user
 * follows (the second), each loaded page by page from the collection service; one of the two is
 * shown at a time. What the screen asks to open goes out on [navigation].
 */
@HiltViewModel
class CollectionListViewModel @Inject constructor(
    private val collectionService: CollectionService,
    val stringResourceManager: LocalizedStrings,
) : LoadingViewModel() {

    private val mutableCollections = MutableStateFlow<List<UserCollectionsUiModel>>(emptyList())
    val collections: StateFlow<List<UserCollectionsUiModel>> = mutableCollections.asStateFlow()

    private val mutableSecondCollections = MutableStateFlow<List<UserCollectionsUiModel>>(emptyList())
    val secondCollections: StateFlow<List<UserCollectionsUiModel>> = mutableSecondCollections.asStateFlow()

    private val mutableSecondListVisible = MutableStateFlow(false)
    val isSecondListVisible: StateFlow<Boolean> = mutableSecondListVisible.asStateFlow()

    /** The title of the list shown, with its count. */
    private val mutableCollectionName = MutableStateFlow("")
    val collectionName: StateFlow<String> = mutableCollectionName.asStateFlow()

    private val navigationChannel = Channel<CollectionListEvent>(Channel.BUFFERED)
    val navigation = navigationChannel.receiveAsFlow()

    private var firstPage = 1
    private var secondPage = 1
    private var firstHasMore = false
    private var secondHasMore = false
    private var totalCollections = 0
    private var totalFollowing = 0
    private var firstLoadingMore = false
    private var secondLoadingMore = false

    init {
        load(page = 1, first = true, second = true)
    }

    fun onEvent(event: CollectionListEvent) {
        when (event) {
            LoadCollectionEvent, is LoadFirstCollectionEvent -> load(page = 1, first = true, second = true)
            LoadMoreFirstCollectionEvent -> if (firstHasMore && !firstLoadingMore) load(page = firstPage + 1, first = true, second = false)
            LoadMoreSecondCollectionEvent -> if (secondHasMore && !secondLoadingMore) load(page = secondPage + 1, first = false, second = true)
            ChangeCollectionsLayoutEvent -> {
                mutableSecondListVisible.update { !it }
                updateName()
            }
            else -> navigationChannel.trySend(event)
        }
    }

    /** The unfollow pop-up's answer (app.collection.ui.ActionLambda's last kind): unfollows the collection, then loads page 1 again. */
    fun onEvent(event: ConfirmUnfollowDialog) {
        viewModelScope.launch {
            runCatching { collectionService.unfollowCollection(FollowUnfollowCollectionRequest(event.collectionId)) }
            load(page = 1, first = true, second = true)
        }
    }

    /** The collection manager's reload after the collections changed elsewhere: page 1 again when asked. */
    fun send(event: RetryLoad) {
        if (event.shouldReload) onEvent(LoadCollectionEvent)
    }

    /** Loads one page and puts the lists asked for in place (page 1) or after what they hold. */
    private fun load(page: Int, first: Boolean, second: Boolean) {
        if (page > 1 && first) firstLoadingMore = true
        if (page > 1 && second) secondLoadingMore = true
        viewModelScope.launch {
            val response = runCatching {
                collectionService.getCollectionsList(GetCollectionListRequest(size = PAGE_SIZE, page = page))
            }.getOrNull()
            val data = response?.takeIf { it.isSuccessful }?.body()?.getCollectionsDtoResponse ?: return@launch
            if (first) {
                val mine = data.userCollectionList.orEmpty().map { it.toUiModel() }
                mutableCollections.update { if (page == 1) mine else it + mine }
                firstPage = page
                firstHasMore = data.isMyItemStillExist == true
                totalCollections = data.totalCollectionsCount ?: mutableCollections.value.size
            }
            if (second) {
                val followed = data.followingCollectionList.orEmpty().map { it.toUiModel() }
                mutableSecondCollections.update { if (page == 1) followed else it + followed }
                secondPage = page
                secondHasMore = data.isFollowItemStillExist == true
                totalFollowing = data.totalFollowingCollectionsCount ?: mutableSecondCollections.value.size
            }
            updateName()
        }.invokeOnCompletion {
            if (page > 1 && first) firstLoadingMore = false
            if (page > 1 && second) secondLoadingMore = false
        }
    }

    private fun updateName() {
        mutableCollectionName.value = if (mutableSecondListVisible.value) {
            "${stringResourceManager.getString(R.string.followedCollections)} ($totalFollowing)"
        } else {
            "${stringResourceManager.getString(R.string.myCollections)} ($totalCollections)"
        }
    }

    private fun UserCollectionsDto.toUiModel() = UserCollectionsUiModel(
        isEditable = isEditable ?: false,
        collectionName = collectionName.orEmpty(),
        totalOptionsCount = totalOptionsCount ?: 0,
        collectionId = collectionId.orEmpty(),
        collectionOptionList = collectionOptionDtoList.orEmpty().map {
            OptionUiModel(it.optionId ?: 0L, it.imageUrl.orEmpty())
        },
        shareUrl = shareUrl.orEmpty(),
        encodedShareUrl = encodedShareUrl.orEmpty(),
    )

    private companion object {
        const val PAGE_SIZE = 20
    }
}
