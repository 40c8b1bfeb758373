/*
 * Holds the evaluation screen's state. It reads the evaluation, the total comment text and the
 * average rating from the temp store once, at construction. It exposes fixed localized strings, a
 * UI state flow and a conflated effect channel. The UI state is filled with the stored evaluation,
 * the customer's name and the uploaded photos when it is first collected. onEvent is the single
 * entry for UI events: it edits the state, sends effects, or submits the evaluation through the
 * comment repository. A submit sends the new photos and the ids of removed ones.
 */
package app.checkout.sync

import android.graphics.Bitmap
import android.text.SpannedString
import androidx.lifecycle.viewModelScope
import app.camera.EvaluationCameraContext
import app.checkout.orderlist.PreCheckoutUiMapper
import app.config2.ConfigRepository
import extensions.orZero
import app.locale.LocalizedStrings
import app.product.evaluation.EvaluationImageFilter
import app.session4.CustomerSessionStore
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import com.belrator.android.R
import kotlin.random.Random
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import request.requestFlow
import api.SuccessResult
import loading.LoadingType
import result.LoadingMode
import app.review.CommentImagesDto
import app.review.InsertUpdateCommentRequest
import comments.CommentRepository

class ProductEvaluationViewModel(
    val tempStore: CheckoutSavedState,
    @JvmField val authManager: CustomerSessionStore,
    stringsHolder: PreCheckoutUiMapper,
    private val analytics: ConfigRepository,
    @JvmField val stringResourceManager: LocalizedStrings,
    val imageProcessor: EvaluationImageFilter,
    val remoteImageProcessor: EvaluationCameraContext,
    /** The comment calls: the evaluation's insert or update. */
    private val commentRepository: CommentRepository,
) : LoadingViewModel() {

    /**
     * Ids of images the user removed, gathered across removals; as a set it ignores repeats, and
     * only its positive ids are sent as deleteImageIds on submit.
     */
    private val selectedIndices = mutableSetOf<Int>()
    /**
     * CONFLATED keeps only the newest unread effect, so trySend does not suspend, but an effect
     * sent before the fragment collects the previous one replaces it.
     */
    @JvmField val effectChannel = Channel<EvaluationEffect>(Channel.CONFLATED)

    /**
     * Read once at construction; a missing key gives the default model, while a value of another
     * type makes the cast throw ClassCastException.
     */
    @JvmField val evaluation: EvaluationUiModel =
        tempStore.values["evaluation"] as EvaluationUiModel? ?: EvaluationUiModel()
    /**
     * Same rule for the total comment text and the average rating, defaulting to "" and 0f.
     */
    @JvmField val totalComment: String = tempStore.values["totalComment"] as String? ?: ""
    @JvmField val averageRating: Float = tempStore.values["averageRating"] as Float? ?: 0f

    /**
     * receiveAsFlow hands each effect to one collector only, so a view collecting later gets only
     * effects not yet received.
     */
    val effects = effectChannel.receiveAsFlow()

    /**
     * Resolved once from stringsHolder at construction; the mutable flow is not kept, so these
     * strings do not change afterwards.
     */
    val strings: StateFlow<ProductEvaluationViewState> = MutableStateFlow(
        ProductEvaluationViewState(
            rateProduct = stringsHolder.stringResources.getString(R.string.rateProduct),
            ratingTitle = stringsHolder.stringResources.getString(R.string.rateItAndMakeComment),
            makeComment = stringsHolder.stringResources.getString(R.string.makeComment),
            galbeVel = stringsHolder.stringResources.getString(R.string.galbeVel),
            addPhoto = stringsHolder.stringResources.getString(R.string.addProductPhoto),
            photoInfo = stringsHolder.stringResources.getString(R.string.photoInfo),
            showMyNameOnComments = stringsHolder.stringResources.getString(R.string.showMyNameOnComments),
            showMySizeComments = stringsHolder.stringResources.getString(R.string.showMySizeComments),
            evaluate = stringsHolder.stringResources.getString(R.string.evaulate),
            heightWeight = stringsHolder.stringResources.getString(R.string.heightWeightText),
            deliveryDate = stringsHolder.stringResources.getString(R.string.deliveryDate),
            illuminationText = stringsHolder.stringResources.getString(R.string.customerPrivacyPolicy),
            customerLightningText = stringsHolder.stringResources.getString(R.string.letMeKnowPrivacyPolicy),
            clarificationTitle = stringsHolder.stringResources.getString(R.string.clarificationText),
            hintForEvaluation = stringsHolder.stringResources.getString(R.string.hintForEvaluation)
        )
    ).asStateFlow()

    /**
     * Placeholder state that uiState's onStart block overwrites with the stored evaluation; the
     * events below edit this flow through update.
     */
    @JvmField val mutableState = MutableStateFlow(
        ProductEvaluationUiState(
            EvaluationUiModel(),
            emptyList<Any>(),
            "",
            "",
            "",
            "",
            "",
            SpannedString(""),
            "",
            0f,
            "",
            ""
        )
    )

    /**
     * With SharingStarted.Lazily the upstream starts at the first collector and never stops, so
     * the onStart fill runs once per view model; stateIn's initial value is the placeholder read
     * here.
     */
    val uiState: StateFlow<ProductEvaluationUiState> = mutableState
        .onStart {
            // The evaluation the screen was opened for, with the customer's name, the product's brand
            // and the photos already uploaded with it (shown from their addresses).
            mutableState.update {
                // The sub-brand name is used when non-empty, otherwise the brand name.
                it.copy(
                    evaluation = evaluation, firstName = authManager.getCustomer().firstName.orEmpty(),
                    lastName = authManager.getCustomer().lastName.orEmpty(),
                    brandName = evaluation.subBrandName.ifEmpty { evaluation.brandName }, averageRatingArgs = averageRating,
                    totalCommentArgs = totalComment, productEvaluationImageList = imageProcessor.process(evaluation.imageList.orEmpty().map {
                        // Photos already on the server are marked isUploaded, so the submit filter
                        // leaves them out of imageList.
                        ProductEvaluationImageUiModel.ImageOnly(it.imageBitmap, "", it.imageUrl, it.imageId.toInt(), isUploaded = true)
                    }),
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, mutableState.value)


    fun onEvent(event: UiEvent) {
        // Branches either edit mutableState, send one effect or start the submit request;
        // UpdateRatingEvent re-enters onEvent as OnRatingChanged.
        when (event) {
            is CloseEvent -> effectChannel.trySend(CloseScreen)
            is OnRemoveImageClick -> {
                val image = event.productEvaluationImageUiModel
                mutableState.update { viewState ->
                    val updatedList = ArrayList(viewState.productEvaluationImageList.toList())
                        .apply {
                            // Add-button entries are removed along with the chosen image, so the
                            // filter receives the list without any add-button entry.
                            removeAll { it == image || it is ProductEvaluationImageUiModel.ImageWithAddButton }
                        }
                    // A model that is not ImageOnly records 0 via orZero; 0 and the negative ids
                    // of new photos are dropped on submit, and if update retries this lambda the
                    // set still keeps the id once.
                    selectedIndices.add((image as? ProductEvaluationImageUiModel.ImageOnly)?.imageId.orZero())
                    viewState.copy(productEvaluationImageList = imageProcessor.process(updatedList))
                }
            }
            is OnShowNameClick -> mutableState.update { viewState ->
                viewState.copy(evaluation = viewState.evaluation.copy(isUserNameShow = !viewState.evaluation.isUserNameShow))
            }
            is OnShowSizeClick -> mutableState.update { viewState ->
                viewState.copy(evaluation = viewState.evaluation.copy(isShowProductSize = !viewState.evaluation.isShowProductSize))
            }
            is OnAddPhotoClick -> effectChannel.trySend(OpenCamera)
            is OnRatingChanged -> {
                val rating = event.rating
                mutableState.update { viewState ->
                    viewState.copy(evaluation = viewState.evaluation.copy(starScore = rating))
                }
            }
            is OnInsertUpdateComment -> {
                val customerHeight = event.customerHeight
                val customerWeight = event.customerWeight
                // The submit reads the current state snapshot, so the comment text, star score and
                // both toggles come from earlier events, not from the views.
                val evaluation = mutableState.value.evaluation
                // The photos taken now go with the evaluation; those already uploaded stay on the server.
                val photos = mutableState.value.productEvaluationImageList.filterIsInstance<ProductEvaluationImageUiModel.ImageOnly>().filter { !it.isUploaded }
                // Each submit starts a separate request in viewModelScope; for example, removed
                // ids {0, 42, -57} are sent as deleteImageIds [42].
                requestFlow {
                    commentRepository.insertUpdateComment(
                        InsertUpdateCommentRequest(
                            commentText = evaluation.commentText, commentTitle = evaluation.commentTitle, id = evaluation.id,
                            isUserNameShow = evaluation.isUserNameShow, isShowProductSize = evaluation.isShowProductSize,
                            customerHeight = customerHeight, customerWeight = customerWeight, starScore = evaluation.starScore,
                            userName = evaluation.userName, deleteImageIds = selectedIndices.filter { it > 0 }.map { it.toLong() },
                            imageList = photos.map { CommentImagesDto(imageBitmap = it.imageBitmap) },
                        )
                    )
                }
                    .onEach {
                        // A saved evaluation opens the success screen; a refused one shows the server's message.
                        if (it is SuccessResult) effectChannel.trySend(EvaluationSuccessEffect) else handleEvent(it, LoadingMode.Content, LoadingType.None)
                    }
                    .launchIn(viewModelScope)
            }
            is OnHeightWeightCardClick -> effectChannel.trySend(ShowHeightWeightSheet())
            is OnPhotoAdded -> mutableState.update { viewState ->
                val values = tempStore.values
                // A photo is added only when the camera left a scaled bitmap in the temp store;
                // its random id, from -1000 up to but not including -10, stays negative, apart
                // from server ids and out of deleteImageIds.
                val newImages: List<ProductEvaluationImageUiModel> = if (values["SCALED_BITMAP"] != null) {
                    listOf(
                        ProductEvaluationImageUiModel.ImageOnly(
                            values["SCALED_BITMAP"] as Bitmap?,
                            values["BASE_64_IMAGE"] as String? ?: "",
                            imageId = Random.nextInt(-1000, -10)
                        )
                    )
                } else {
                    emptyList()
                }
                // New photos go before the current list before filtering.
                viewState.copy(
                    productEvaluationImageList = imageProcessor.process(newImages + viewState.productEvaluationImageList)
                )
            }
            // The photo left in the temp store is not taken; the images are only re-run through the filter.
            is OnRefreshEvaluation -> mutableState.update { viewState ->
                viewState.copy(productEvaluationImageList = imageProcessor.process(viewState.productEvaluationImageList))
            }
            is OnEvaluateClick -> viewModelScope.launch {
            }
            // The rating bar's change, as its listener (RatingChangeListener) reports it.
            is UpdateRatingEvent -> onEvent(OnRatingChanged(event.rating))
            is OnClarificationTextClick ->
                effectChannel.trySend(NavigateToWebView(strings.value.clarificationTitle))
            is OnCommentChanged -> {
                // The text is stored as typed; the fragment sends it after every edit.
                val comment = event.edtText
                mutableState.update { viewState ->
                    viewState.copy(evaluation = viewState.evaluation.copy(commentText = comment))
                }
            }
        }
    }
}
