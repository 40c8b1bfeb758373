/*
 * Backs the all-comments screen for one product option. It keeps a single mutable UI state and
 * loads the option's comments into it, using the current sort, filter, search text and page size.
 * Taps arrive through click, which renames a few of them to onAction's cases. Each onAction case
 * either updates _uiState and calls reloadComments, logs an analytics event, or writes models into
 * tempStore's shared map under string keys before sending an event on eventChannel for the screen
 * to act on. Each reload cancels the previous comment job, so only the newest load writes its
 * result. The comments, product box and basket models that the product page left in tempStore are
 * read once, when the view model is constructed.
 */
package app.comments

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.c1_2
import androidx.lifecycle.viewModelScope
import ui.loading.LoadingViewModel
import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCommentsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReviewImagesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import comments.CommentRepository
import extensions.onError
import extensions.onSuccess
import app.comment.filter2.CommentFilterMapper
import kotlinx.coroutines.CoroutineScope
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
import kotlinx.coroutines.launch
import loading.LoadingType
import app.navigation2.AppNavigator as NavigationHelper
import reviews.ReviewRepository
import app.checkout.orderlist.MultiStepSuspendLambda
import app.checkout.orderlist.PreCheckoutUiMapper
import products.ProductRepository
import app.locale.LocalizedStrings
import app.checkout.coroutines.ProductDetailRepository
import selection.SelectionModelBuilder
import app.session4.CustomerSessionStore
import tracking.FilterClickEvent
import tracking.PhotoCommentsClickEvent
import tracking.ReviewSummaryViewEvent
import tracking.SortClickEvent
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * loadContent and loadContentSuspend come from LoadingViewModel and return flows. These flows are
 * started with launchIn on viewModelScope, so they end when the view model is cleared. Of mapper,
 * only its string resources are used here, to build the screen texts.
 */
class CommentSummaryViewModel(
    @JvmField val stringResourceManager: LocalizedStrings,
    private val commentRepository: CommentRepository,
    private val productRepository: ProductRepository,
    private val authManager: CustomerSessionStore,
    private val selectionBuilder: SelectionModelBuilder,
    @JvmField val eventLogger: ProductDetailRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
    private val productVariantRouter: c1_2,
    private val analyticsLogger: AnalyticsTracker,
    val tempStore: CheckoutSavedState,
    private val filterHelper: CommentFilterMapper,
    private val navigator: NavigationHelper,
    mapper: PreCheckoutUiMapper
) :
    LoadingViewModel() {

    /**
     * The option whose comments are shown: the route's {optionId} (allComments/{optionId}). A
     * missing key gives 0L. A stored string that is not a number makes toLong throw on first access.
     */
    val productId by lazy {
        savedStateHandle.get<String>("optionId")?.toLong() ?: 0L
    }

    /** The filter screen's last choices, which every later load (a sort, the next page) keeps. */
    private var appliedFilter: FilterNavigationUiModel? = null

    /** The comment load in flight, replaced by each new one. */
    private var commentsJob: Job? = null

    /** The product's reviews, under the name the merged review load (ProductDetailSupplier 2) reads them by. */
    @JvmField val navigationHelper = ReviewRepository(eventLogger)
    /**
     * A missing entry gives the default ZentaRoUiModel. Because the cast is nullable, a missing
     * key gives null, but a stored value of another type throws ClassCastException.
     */
    val zentaRo =
        tempStore.values["zentaRoProductDetail"] as ZentaRoUiModel?
            ?: ZentaRoUiModel()
    /**
     * These three stay null when the product page stored nothing under their keys. The analytics
     * events below then send the string "null" for the missing values, because toString on a null
     * receiver gives "null".
     */
    val productComments = tempStore.values["productCommentUiModel"] as ProductCommentsUiModel?
    val productBox = tempStore.values["productBoxUiModel"] as ProductBoxUiModel?
    val addToBasket = tempStore.values["slideBasketUiModel"] as AddToBasketUiModel?

    val stringsState: StateFlow<AllCommentsViewState> = MutableStateFlow(
        AllCommentsViewState(
            allComments = mapper.stringResources.getString(R.string.allRatings),
            addToCart = mapper.stringResources.getString(R.string.addToCartProduct),
            makeEvaluation = mapper.stringResources.getString(R.string.makeEvaluation),
            makeFilter = mapper.stringResources.getString(R.string.makeFilter),
            sortBy = mapper.stringResources.getString(R.string.sortBy),
            summaryReview = mapper.stringResources.getString(R.string.elsivaReviewSummary),
            smaller = mapper.stringResources.getString(R.string.getSmaller),
            equal = mapper.stringResources.getString(R.string.getExact),
            bigger = mapper.stringResources.getString(R.string.getBigger),
            showPhotoComments = mapper.stringResources.getString(R.string.showPhotoComments),
            reviewSummary = mapper.stringResources.getString(R.string.reviewSummary),
            withPhotoEvaluation = mapper.stringResources.getString(R.string.evaluationsWithPhoto),
            loginRequired = mapper.stringResources.getString(R.string.loginRequiredForComment),
            basketSuccessTitle = mapper.stringResources.getString(R.string.addedToCart),
            basketSuccessColor = mapper.stringResources.getString(R.string.color),
            basketSuccessSize = mapper.stringResources.getString(R.string.size),
            basketSuccessContinue = mapper.stringResources.getString(R.string.continueShopping),
            basketSuccessGoToBasket = mapper.stringResources.getString(R.string.goToBasket),
            emptyText = mapper.stringResources.getString(R.string.emptyText)
        )
    ).asStateFlow()

    /** The texts under the name the screen collects them by. */
    val viewState: StateFlow<AllCommentsViewState> get() = stringsState

    /**
     * BUFFERED capacity lets the non-suspending handlers queue events with trySend while nothing
     * is collecting. Once the buffer is full, trySend fails and the event is dropped instead of
     * suspending.
     */
    private val eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)

    /**
     * With receiveAsFlow, each event is received by only one collector, so every navigation event
     * is handled once.
     */
    val eventFlow =
        eventChannel.receiveAsFlow()

    /**
     * The arguments are positional and follow AllCommentsUiState's constructor order, so
     * reordering its properties changes what each value means. The state starts with empty lists
     * and default models until the first load lands.
     */
    private val _uiState = MutableStateFlow(
        AllCommentsUiState(
            false, false, false, false, false, 0, 20, false, ArrayList(), null, emptyList(), "", "", false,
            -1, "", "", "", 0, 0, 0, "", "", "", false, false, "", 0.0f, LinkedHashMap(),
            CommentSummaryUiModel(), ArrayList(), ReviewImagesUiModel(ArrayList(), ArrayList(), false, -1),
            "", "", ZentaRoUiModel(), ""
        )
    )
    /** The same mutable state under the name its Java and Kotlin helpers update it by. */
    @JvmField
    val uiState: MutableStateFlow<AllCommentsUiState> = _uiState

    /**
     * With Eagerly, collection starts at construction, so onStart starts the screen's loads once
     * right away (MultiStepSuspendLambda kind 8: the comments, the photos, the review summary and
     * the ratings' summary the product page left). Later updates to _uiState pass straight through.
     */
    val uiStateFlow = _uiState
        .onStart { viewModelScope.launch(block = MultiStepSuspendLambda(this@CommentSummaryViewModel, null, 8) as suspend CoroutineScope.() -> Unit) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            _uiState.value
        )

    /** Logs that the review summary is shown, with the product the comments belong to. */
    fun getReviewSummaryAnalytics() {
        // take(3) keeps three characters of the average, so 4.3333 becomes "4.3". A missing
        // productComments gives "nul".
        val averageRating = productComments?.averageRating.toString().take(3)
        val totalComment = productComments?.totalComment.toString()
        val boxProductId = productBox?.productId.toString()
        val productName = productBox?.productName ?: ""
        analyticsLogger.logEvent(ReviewSummaryViewEvent(averageRating, totalComment, boxProductId, productName))
    }

    /** The screen's taps under the names the fragment sends them by, handed on as [onAction]'s. */
    fun click(clickCallback: ClickCallback) {
        // Object callbacks are matched by equality and EndOfScroll by type. Every other callback
        // reaches onAction unchanged.
        when (clickCallback) {
            OnSortClicked -> onAction(SortClick)
            OnFilterClicked -> onAction(FilterClick)
            is EndOfScroll -> onAction(LoadMoreComments)
            // When buyOrEvaluate is set, the dialog's button leads to evaluating. Otherwise it
            // adds to cart with a null option id, which the AddToCartClick case turns into -1.
            DialogButtonClick -> onAction(
                if (uiStateFlow.value.buyOrEvaluate) NavigateToEvaluate.INSTANCE else AddToCartClick(null, "")
            )
            else -> onAction(clickCallback)
        }
    }

    /**
     * Each case sends a one-shot event, updates _uiState and reloads, or does both. A callback
     * that matches no case is ignored, because this when has no else branch.
     */
    fun onAction(clickCallback: ClickCallback) {
        when (clickCallback) {
            is RegisterClick -> eventChannel.trySend(RegisterFragment)

            is LikeDislikeClick -> {
                val commentId = clickCallback.commentId
                val likeCount = clickCallback.likeCount
                val dislikeCount = clickCallback.dislikeCount
                val onVoteResult = clickCallback.onSuccess
                val vote = clickCallback.voteStatusType

                // Voting needs a session. A logged-out user gets EditCollectionBottomSheet and no
                // request is made.
                if (!authManager.isLoggedIn()) {
                    eventChannel.trySend(EditCollectionBottomSheet)
                    return
                }
                // The result goes back through the tap's own callback, with null on error, so the
                // list item updates itself. The like and dislike counts returned are the ones the
                // tap carried, not counts fetched from the server.
                loadContent(LoadingType.None) {
                    commentRepository.likeDislike(
                        commentId = commentId,
                        vote = vote
                    )
                }
                    .onSuccess { answer ->
                        // The vote's answer carries its two pop values as a pair; an answer without
                        // them gives null for both.
                        val (commentPopLike, commentPopDislike) = answer as? Pair<*, *> ?: Pair(null, null)
                        onVoteResult(
                            CommentLikeDislikeModel(
                                vote = vote,
                                likeCount = likeCount.toLong(),
                                dislikeCount = dislikeCount.toLong(),
                                popLike = commentPopLike,
                                popDislike = commentPopDislike
                            )
                        )
                    }
                    .onError { onVoteResult(null) }
                    .launchIn(viewModelScope)
            }

            is OnPhotoClick -> {
                val evaluationUiModel = clickCallback.evaluation
                val imagesList = evaluationUiModel.imageList
                // Each image of the tapped evaluation becomes one ImageUiModel that repeats the
                // evaluation's fields with that image's URL. Three images give three models, and a
                // null image list gives an empty list and a count of 0.
                val imagesUiModelList =
                    imagesList?.map {
                        AllPhotoSeeMoreUiModel.ImageUiModel(
                            evaluationUiModel.starScore,
                            evaluationUiModel.size,
                            evaluationUiModel.commentText,
                            evaluationUiModel.commentDate,
                            evaluationUiModel.userName,
                            evaluationUiModel.isUserNameShow,
                            evaluationUiModel.optionId,
                            evaluationUiModel.customerWeight,
                            evaluationUiModel.customerHeight,
                            it.imageUrl,
                            evaluationUiModel.commentId
                        )
                    } ?: emptyList()
                // The list is stored before the event is sent, so whatever handles
                // NavigateToCommentsPhoto finds it under imageList.
                tempStore.values["imageList"] = imagesUiModelList
                eventChannel.trySend(
                    NavigateToCommentsPhoto(clickCallback.imageUrl, imagesUiModelList.size)
                )
            }

            is LoadMoreComments -> {
                // While the state's isLoading is set, further end-of-scroll signals are dropped,
                // so the page size grows only once per load.
                if (!_uiState.value.isLoading) {
                    // Paging reloads the whole list with a larger size instead of fetching the
                    // next page: 20, then 40, then 60 comments.
                    _uiState.update { it.copy(pageSize = _uiState.value.pageSize + 20) }
                    reloadComments(productId, isLoadMore = true)
                }
            }

            is SortClick -> {
                // The same four values as getReviewSummaryAnalytics, logged before the sort sheet
                // opens.
                val averageRating = productComments?.averageRating.toString().take(3)
                val totalComment = productComments?.totalComment.toString()
                val boxProductId = productBox?.productId.toString()
                val productName = productBox?.productName ?: ""
                analyticsLogger.logEvent(SortClickEvent(averageRating, totalComment, boxProductId, productName))

                val sortOptions = _uiState.value.sortOptions
                val selectedSortKey = _uiState.value.selectedSortKey
                val sortTitle = _uiState.value.sortTitle
                val selectionUiModel: SelectionUiModel =
                    selectionBuilder.build(selectedSortKey, sortTitle, sortOptions)
                // The selection model is kept in tempStore under SELECTION_UI_MODEL. The event
                // carries a separately built model made from the same three state values.
                tempStore.values["SELECTION_UI_MODEL"] = selectionUiModel
                eventChannel.trySend(
                    ShowItemSelectBottomSheet(
                        selectionBuilder.build(
                            _uiState.value.selectedSortKey,
                            _uiState.value.sortTitle,
                            _uiState.value.sortOptions
                        )
                    )
                )
            }

            is SearchSuggestionClick -> {
                val text = clickCallback.text
                val type = clickCallback.type
                // An empty text leaves both the state and the comments unchanged.
                if (text.isNotEmpty()) {
                    _uiState.update {
                        it.copy(searchKey = clickCallback.key, searchType = clickCallback.type, searchText = text)
                    }
                    // Suggestions are searched by text only, other types also send their key as a parameter
                    if (type != "suggest") {
                        // For example, key "k1" with type "brand" sends searchParams {k1=brand}. A
                        // suggestion clears any params left by an earlier search.
                        _uiState.update { it.copy(searchParams = mapOf(clickCallback.key to type)) }
                    } else {
                        _uiState.update { it.copy(searchParams = null) }
                    }
                    reloadComments(productId, searchText = text)
                }
            }

            is FilterClick -> {
                val averageRating = productComments?.averageRating.toString().take(3)
                val totalComment = productComments?.totalComment.toString()
                val boxProductId = productBox?.productId.toString()
                val productName = productBox?.productName ?: ""
                analyticsLogger.logEvent(FilterClickEvent(averageRating, totalComment, boxProductId, productName))

                // The current sort fields and chosen filters are written to tempStore before
                // NavigateToCommentFilter is sent.
                tempStore.values["sortFieldsMap"] = _uiState.value.sortFieldsMap
                tempStore.values["selectedFilters"] = _uiState.value.selectedFilters

                val filterList = _uiState.value.commentSummary.filterList
                val strings = filterHelper.stringResourceManager
                // Refresh each header's selection count and each option's accessibility text
                val expandableFilterList = filterList.map { model ->
                    when (model) {
                        is CommentExpandableFilterUiModel.HeaderUiModel -> {
                            // Counts the selected options whose headerKey matches this header. For
                            // example, two selected size options give hasSelectedOption true and a
                            // count text formatted from "2" with R.string.brackets.
                            val selectedCount = filterList
                                .filterIsInstance<CommentExpandableFilterUiModel.OptionUiModel>()
                                .filter { it.headerKey == model.key }
                                .count { it.isSelected }
                            val key = model.key
                            model.copy(
                                hasSelectedOption = selectedCount > 0,
                                selectionSummary = if (key == "starScore") {
                                    // The starScore header gets its summary from the mapper
                                    // instance. Every other header uses the companion's
                                    // getFilterSummary.
                                    filterHelper.getStarScoreSummary(key, filterList)
                                } else {
                                    CommentFilterMapper.getFilterSummary(key, filterList)
                                },
                                selectedCountText = strings.getFormattedString(
                                    R.string.brackets,
                                    selectedCount.toString()
                                )
                            )
                        }

                        is CommentExpandableFilterUiModel.OptionUiModel -> {
                            val title = model.title
                            model.copy(
                                contentDescription = if (model.isSelected) {
                                    strings.getFormattedString(R.string.accessibilitySelectedWithData, title)
                                } else {
                                    strings.getFormattedString(R.string.accessibilityUnselectedWithData, title)
                                }
                            )
                        }

                        else -> model
                    }
                }
                // Only this refreshed copy is stored; commentSummary.filterList in the state keeps
                // its old values.
                tempStore.values["KEY_EXPANDABLE_FILTER_LIST"] = expandableFilterList

                val currentProductId = productId
                eventChannel.trySend(
                    NavigateToCommentFilter(
                        _uiState.value.selectedSortPosition,
                        _uiState.value.isSortApplied,
                        currentProductId,
                        _uiState.value.isFilterApplied
                    )
                )
            }

            is NavigateToEvaluate -> {
                // If the user has already rated, the edit screen opens with that evaluation. It is
                // the first one for this productId (the option id the comments were loaded by) and may be null.
                if (uiStateFlow.value.hasEvaluation) {
                    val evaluation = uiStateFlow.value.commentSummary.evaluations
                        .firstOrNull { it.optionId == productId }
                    // The evaluation is stored with the average rating and the total count as a
                    // string. A missing productComments stores "null" as totalComment.
                    tempStore.values["evaluation"] = evaluation
                    tempStore.values["averageRating"] = uiStateFlow.value.averageRating
                    tempStore.values["totalComment"] = productComments?.totalComment.toString()
                    eventChannel.trySend(NavigateToEditEvaluation)
                    return
                }
                // The session check runs in a coroutine and uses the suspending send, which waits
                // for buffer space instead of dropping the event as trySend does.
                viewModelScope.launch {
                    if (!authManager.isLoggedIn()) {
                        eventChannel.send(EditCollectionBottomSheet)
                    }
                }
            }

            is AddToCartClick -> {
                // Writes the state's current zentaRo back under the key the constructor read it
                // from, so the stored value matches the screen.
                tempStore.values["zentaRoProductDetail"] = uiStateFlow.value.zentaRo
                // A missing product box becomes a default one, so the add-to-cart event is always
                // sent.
                val productBoxUiModel = productBox ?: ProductBoxUiModel()
                // A null optionId becomes the model's default -1. Without a stored addToBasket, a default model is
                // used and the optionId is not applied.
                val slideBasketUiModel = addToBasket?.copy(optionId = clickCallback.optionId?.toLong() ?: -1L)
                    ?: AddToBasketUiModel()
                eventChannel.trySend(
                    ShowAddToCart(productBoxUiModel, slideBasketUiModel, clickCallback.lastUpdatedPrice)
                )
            }

            // The sort sheet's choice (the option's id as its key): the option's field and direction,
            // which the comments are loaded by from then on.
            is OnSortSelected -> {
                // The key is compared with each option's sortId as a string. An unknown key
                // returns without changing the state or reloading.
                val options = _uiState.value.commentSummary.commentSortingOptionList
                val option = options.firstOrNull { it.sortId.toString() == clickCallback.sortFilterKey } ?: return
                // selectedSortPosition is the option's index, so a key matching the second listed
                // option gives 1. sortFieldsMap then holds only that option's sortKey and
                // sortValue, replacing any earlier sort.
                _uiState.update {
                    it.copy(
                        isSortApplied = true,
                        selectedSortKey = clickCallback.sortFilterKey,
                        selectedSortPosition = options.indexOf(option),
                        sortFieldsMap = linkedMapOf(option.sortKey to option.sortValue),
                    )
                }
                // Reloads with the page size reached so far and with the filter kept in
                // appliedFilter.
                reloadComments(productId)
            }

            // The filter screen's choices: the fields chosen and the photos-only switch.
            is OnFilterSelected -> {
                // The chips' value is cast unchecked. A null value means no fields chosen and
                // gives filterCount 0.
                @Suppress("UNCHECKED_CAST")
                val fields = clickCallback.chipsValue as ArrayList<HashMap<String, String>>?
                appliedFilter = FilterNavigationUiModel(
                    onlyTextComments = false,
                    onlyPhotoComments = clickCallback.ibImageOnlyCommentSwitchButtonIsChecked,
                    searchFieldsList = fields,
                    filterCount = fields.orEmpty().size,
                )
                // isFilterApplied holds when at least one field is chosen or photos-only is on, so
                // no fields with the switch on still counts as applied.
                _uiState.update {
                    it.copy(
                        isFilterApplied = !fields.isNullOrEmpty() || clickCallback.ibImageOnlyCommentSwitchButtonIsChecked,
                        selectedFilters = ArrayList(fields.orEmpty()),
                    )
                }
                // Passes no filter, so reloadComments falls back to the appliedFilter set just
                // above.
                reloadComments(productId)
            }

            is OnPhotoItemClick -> {
                val averageRating = productComments?.averageRating.toString().take(3)
                val totalComment = productComments?.totalComment.toString()
                val boxProductId = productBox?.productId.toString()
                val productName = productBox?.productName ?: ""
                analyticsLogger.logEvent(
                    PhotoCommentsClickEvent(averageRating, totalComment, boxProductId, productName)
                )

                // Unlike OnPhotoClick, this stores every review image in the state and their total
                // count, not the images of one evaluation.
                tempStore.values["imageList"] = uiStateFlow.value.reviewImages.images
                eventChannel.trySend(
                    NavigateToCommentsPhoto(clickCallback.imageUrl, uiStateFlow.value.reviewImages.totalItemCount)
                )
            }
        }
    }

    /**
     * Loads product boxes at the given offset into productBoxes. Only success is handled, so a
     * failed load leaves the state as it was.
     */
    private suspend fun collectProductBox(
        productId: Long,
        offset: Long,
        productBoxUiModel: ProductBoxUiModel
    ) {
        loadContentSuspend {
            productRepository.getProductBox(
                productId = productId,
                offset = offset,
                productBoxUiModel = productBoxUiModel
            )
        }
            .onSuccess { productBoxes ->
                _uiState.update { it.copy(productBoxes = productBoxes) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every call starts a new collection. A successful result replaces commentSummary as a whole.
     * The last search suggestion's text and params are kept for every later load.
     */
    fun reloadComments(
        productId: Long?,
        isLoadMore: Boolean = false,
        filterNavigationUiModel: FilterNavigationUiModel? = null,
        searchText: String = _uiState.value.searchText
    ) {
        // The state is read once, so the sort, page size and search params sent are the ones at
        // call time. The result is later merged into the newest state through update.
        val state = _uiState.value
        // Cancelling the previous job stops an older, slower load from overwriting a newer result,
        // for example a page load still running when a sort is chosen.
        commentsJob?.cancel()
        commentsJob = loadContent {
            // An explicit filter takes precedence over appliedFilter. An empty sort map and an
            // empty search text are both sent as null.
            commentRepository.getProductComments(
                productId = productId,
                filterNavigationUiModel = filterNavigationUiModel ?: appliedFilter,
                sortFields = state.sortFieldsMap.takeIf { it.isNotEmpty() },
                size = state.pageSize,
                searchText = searchText.ifEmpty { null },
                searchParams = state.searchParams,
            )
        }
            .onSuccess { answer ->
                // The comments found, their count, whether any has photos (as the photos' load says) and
                // the sort options listed as the sort sheet shows them.
                val commentSummary = answer as CommentSummaryUiModel
                // Once switchOnlyImage is true, it stays true for later loads. filterCount comes
                // from the published count, not from the size of the listed comments. Quick
                // filters show only when totalItemCount is above zero.
                _uiState.update {
                    it.copy(
                        commentSummary = commentSummary,
                        commentList = ArrayList(commentSummary.publishedEvaluationList),
                        switchOnlyImage = it.switchOnlyImage || commentSummary.isHasImagesData,
                        filterCount = commentSummary.publishedEvaluationsCount.toInt(),
                        sortOptions = commentSummary.commentSortingOptionList.map { option ->
                            SelectionListUiModel(option.sortId.toString(), option.title, option.sortValue)
                        },
                        quickFilterVisibility = commentSummary.totalItemCount > 0,
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
