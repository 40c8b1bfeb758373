/*
 * Loads pages of comment photos through CommentPhotosReader and tracks which photo is selected.
 * viewState carries fixed localized labels built once at construction. uiState starts empty. Its
 * first subscriber triggers loadContent for page 1, whose result fills _uiState along with the
 * photo URL from the navigation args. onAction either moves the selection inside images or calls
 * loadNextPage, which appends a further page to both lists. The renderer reads images and
 * imageList at the same index.
 */
package app.precheckout.commentsphoto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.checkoutstate.CheckoutSavedState
import app.language.LanguageStrings
import util.onSuccess
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class CommentsPhotoViewModel @Inject constructor(
    val interactor: LanguageStrings,
    val reader: CommentPhotosReader,
    savedStateHandle: SavedStateHandle,
    tempStore: CheckoutSavedState
) : LoadingViewModel() {

    /**
     * Navigation arguments supply the starting photoUrl and the isPagination flag passed to every
     * reader call.
     */
    val args: ScreenDestination.CommentsPhoto = savedStateHandle.toRoute<ScreenDestination.CommentsPhoto>()
    val images = tempStore.get<List<*>>("imageList")

    /**
     * The strings are read once here, and the mutable flow is not kept anywhere else. The labels
     * therefore stay fixed for the life of the view model.
     */
    val viewState: StateFlow<CommentsPhotoViewState> = interactor.strings.let { strings ->
        MutableStateFlow(
            CommentsPhotoViewState(
                title = strings.getString(R.string.commentPhotos),
                size = strings.getString(R.string.size),
                length = strings.getString(R.string.length),
                weigth = strings.getString(R.string.weight),
            )
        ).asStateFlow()
    }

    init {
        // The flow of this buffered channel is not kept.
        Channel<Any>(Channel.BUFFERED).receiveAsFlow()
    }

    /**
     * Holds placeholder values until the first page arrives. With empty lists, indexOf returns -1,
     * so the renderer draws nothing yet.
     */
    val _uiState = MutableStateFlow(CommentsPhotoUiState("", emptyList(), emptyList(), false, -1, -1, -1))
    val uiState: StateFlow<CommentsPhotoUiState> = _uiState
        .onStart {
            val imagesFlow = loadContent { reader.getImages(1, args.isPagination) }
            imagesFlow.onSuccess { data: CommentsPhotoPage ->
                _uiState.update {
                    // Replaces the list and all paging fields with the first page's values. It
                    // also sets the selection to the photo the screen was opened with.
                    it.copy(
                        photoUrl = args.photoUrl.orEmpty(),
                        imageList = data.imageList,
                        images = data.images,
                        isPagination = data.isPagination,
                        paginationFrom = data.paginationFrom,
                        paginationSize = data.paginationSize,
                        totalImageCount = data.totalImageCount
                    )
                }
            }.launchIn(viewModelScope)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, _uiState.value)

    /**
     * Every event changes state only through _uiState. The fragment sees each change by collecting
     * uiState.
     */
    fun onAction(event: CommentsPhotoEvent) {
        when (event) {
            is CommentsPhotoEvent.OnPhotoUrl -> _uiState.update {
                it.copy(
                    photoUrl = event.photoUrl
                )
            }
            is CommentsPhotoEvent.LoadNextPageEvent -> loadNextPage()
            is CommentsPhotoEvent.NextImageEvent -> {
                // The position is found by value, so a URL that appears twice resolves to its
                // first index. For example, with images [a, b, c] and photoUrl b, the index is 1
                // and the selection becomes c. At c, the index is 2, which equals size - 1, so
                // nothing changes.
                val currentIndex = uiState.value.images.indexOf(uiState.value.photoUrl)
                if (currentIndex != -1 && currentIndex < uiState.value.images.size - 1) {
                    val nextIndex = currentIndex + 1
                    _uiState.update { currentState ->
                        currentState.copy(photoUrl = currentState.images[nextIndex])
                    }
                }
            }

            is CommentsPhotoEvent.PreviousImageEvent -> {
                val currentIndex = uiState.value.images.indexOf(uiState.value.photoUrl)
                // Index 0 has no predecessor, and -1 means the current URL is not in the list. In
                // both cases the selection is left unchanged.
                if (currentIndex != -1 && currentIndex > 0) {
                    val nextIndex = currentIndex - 1
                    _uiState.update { currentState ->
                        currentState.copy(photoUrl = currentState.images[nextIndex])
                    }
                }
            }
        }
    }

    /**
     * Holds the running next-page load so that a second request can be refused while it is active.
     */
    private var nextPageJob: Job? = null

    /**
     * For example, with paginationFrom 2 and paginationSize 10, another page is fetched only when
     * imageList holds at least 20 entries. With 17 entries the method returns.
     */
    fun loadNextPage() {
        // Another page exists only while the last one came back full.
        if (!uiState.value.isPagination ||
            uiState.value.imageList.size < uiState.value.paginationFrom * uiState.value.paginationSize
        ) {
            return
        }
        // A load that is still running makes further taps do nothing. This stops the same page
        // from being appended twice.
        if (nextPageJob?.isActive == true) {
            return
        }
        val nextPage = uiState.value.paginationFrom + 1
        val imagesFlow = loadContent { reader.getImages(nextPage, args.isPagination) }
        // Both lists grow by the new page, and paginationFrom advances to the page just loaded.
        // paginationSize and totalImageCount keep their first-page values.
        nextPageJob = imagesFlow.onSuccess { data: CommentsPhotoPage ->
            _uiState.update {
                it.copy(
                    imageList = it.imageList + data.imageList,
                    images = it.images + data.images,
                    paginationFrom = nextPage
                )
            }
        }.launchIn(viewModelScope)
    }
}
