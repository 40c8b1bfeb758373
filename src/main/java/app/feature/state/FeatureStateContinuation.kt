/*
 * Refreshes one screen's UI state per instance. The branch code set by the constructor picks which
 * view model is touched and how, and invoke ignores its argument. Most branches read a feature
 * flag or run a fetch, then write the result into a state flow with update. The geo and collection
 * branches also start a content flow that is collected in the view model's scope. Branch 10
 * instead builds a paged collection-options request, runs it on the IO dispatcher and returns the
 * mapped result rather than Unit. Each constructor fills primary and secondary in the order its
 * branch later casts them.
 */
package app.feature.state

import androidx.lifecycle.viewModelScope
import basket.BasketViewModel
import favorite.collection.model.CollectionOptionRequest as CollectionOptionsRequest
import collectionfeature.CollectionFlowFactory
import collectionfeature.CollectionStateHandler
import collectionfeature.CollectionViewModel
import collectionoptions.CollectionOptionsRepository
import ui.loading.LoadingViewModel
import details.DetailsViewModel
import util.Flows.onEachValue
import geoaware.GeoAwareFlowFactory
import geoaware.GeoAwareStateHandler
import geoaware.GeoAwareViewModel
import geoblocking.GeoBlockingFlowFactory
import geoblocking.GeoBlockingStateHandler
import geoblocking.GeoBlockingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.quicklook.MultiSuspendLambda
import listing.ListingViewModel
import listingreducer.ListingStateReducer
import network.ApiCallBlock
import checkout.notifications.NotificationSearchViewModel
import payment.PaymentViewModel
import productdetail.ProductDetailViewModel
import productrepo.ProductFetchBlock
import app.collection.detail.CollectionDetailViewModel
import reducers.DetailsStateReducer
import result.ApiFailure as Loading
import result.Failure as Empty
import result.RetryResult as Failure
import result.ApiResult
import result.Success
import search.SearchViewModel
import similarproducts.SimilarProductsViewModel
import statemapping.StateMapper

/**
 * Several suspend blocks in one class; [branch] selects which screen state is refreshed.
 */
class FeatureStateContinuation private constructor(
    private val branch: Int,
    private val primary: Any?,
    private var secondary: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Read only by branch 10 and assigned only by the six-argument constructor; invoking branch 10
     * on an instance built any other way throws on this uninitialized lateinit.
     */
    private lateinit var text: String
    private lateinit var secondaryText: String
    /**
     * Copied into the branch 10 request; firstId and secondId may stay null and pass through as
     * null.
     */
    private var pageIndex: Int = 0
    private var firstId: Int? = null
    private var secondId: Int? = null

    /**
     * Fixes the branch to 0, with the view model as primary and the mapper as secondary, matching
     * the casts there.
     */
    constructor(viewModel: FeatureStateViewModel, stateMapper: StateMapper) : this(0, viewModel, stateMapper)

    /**
     * Fixes the branch to 10, with the repository as primary and secondary left null; the body
     * then stores the request fields.
     */
    constructor(
        text: String,
        secondaryText: String,
        pageIndex: Int,
        firstId: Int?,
        secondId: Int?,
        repository: CollectionOptionsRepository,
    ) : this(10, repository, null) {
        this.text = text
        this.secondaryText = secondaryText
        this.pageIndex = pageIndex
        this.firstId = firstId
        this.secondId = secondId
    }

    /**
     * Puts target first and the view model second, the order that branches 6 and 12 and the else
     * branch expect: reducer or mapper as primary, view model as secondary.
     */
    constructor(viewModel: LoadingViewModel, target: Any?, branch: Int) : this(branch, target, viewModel)

    /**
     * Used when the branch needs only the view model, which becomes primary; the caller's branch
     * must match the view model's real type, or the cast in invoke throws ClassCastException.
     */
    constructor(viewModel: LoadingViewModel, branch: Int) : this(branch, viewModel, null)

    /**
     * Only branch 10 returns a value other than Unit.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (branch) {
        0 -> {
            val viewModel = primary as FeatureStateViewModel
            val stateMapper = secondary as StateMapper
            // update retries its lambda under compare-and-set if another writer changes the state
            // meanwhile, so the mapper can be called more than once.
            viewModel.uiState.update { stateMapper.mapFeatureState(it) }
            Unit
        }
        1 -> {
            val viewModel = primary as GeoAwareViewModel
            viewModel.uiState.update {
                it.copy(isGeoBlockingEnabled = viewModel.featureFlags.getFlag("isGeoBlockingEnabled"))
            }
            // Reads back the flag just stored instead of calling getFlag again; true starts the
            // content flow with factory code 1 and handler code 2.
            if (viewModel.uiState.value.isGeoBlockingEnabled) {
                val flow = viewModel.loadContent(block = GeoAwareFlowFactory(viewModel, 1))
                onEachValue(GeoAwareStateHandler(2, viewModel, null), flow).launchIn(viewModel.viewModelScope)
            } else {
                GeoAwareViewModel.continueWithoutGeoBlocking(viewModel)
            }
            Unit
        }
        2 -> {
            val viewModel = primary as SearchViewModel
            viewModel.uiState.update {
                val repository = viewModel.interactor.repository
                val gender = viewModel.arguments.productGender ?: 0
                // withContext may suspend inside the update lambda because update is inline. A
                // missing product gender falls back to 0, and if the state changes during the
                // fetch, the lambda and the fetch run again.
                it.copy(items = withContext(repository.dispatcher, ProductFetchBlock(gender, repository, null)))
            }
            Unit
        }
        3 -> {
            val viewModel = primary as BasketViewModel
            viewModel.uiState.update {
                it.copy(
                    isCustomerBasketCouponsEnabled = viewModel.featureFlags.getFlag("isCustomerBasketCouponsEnabled"),
                )
            }
            Unit
        }
        4 -> {
            val viewModel = primary as CollectionViewModel
            viewModel.uiState.update {
                it.copy(isCollectionEnabled = viewModel.featureFlags.getFlag("isCollectionEnabled"))
            }
            // The flow starts here whatever flag value was just stored; launchIn ties its
            // collection to viewModelScope, so it stops when the view model is cleared.
            val flow = viewModel.loadContent(block = CollectionFlowFactory(viewModel, 1))
            onEachValue(CollectionStateHandler(viewModel, null, 0), flow).launchIn(viewModel.viewModelScope)
            Unit
        }
        5 -> {
            val viewModel = primary as NotificationSearchViewModel
            viewModel.uiState.update {
                val source = viewModel.notificationSource
                it.copy(notificationListUiModel = withContext(source.e, MultiSuspendLambda(source, null, 25)))
            }
            Unit
        }
        6 -> {
            val stateReducer = primary as DetailsStateReducer
            (secondary as DetailsViewModel).uiState.update { stateReducer.reduce(it) }
            Unit
        }
        7 -> {
            val viewModel = primary as SimilarProductsViewModel
            viewModel.uiState.update {
                it.copy(isSimilarProductsEnabled = viewModel.featureFlags.getFlag("isSimilarProductsEnabled"))
            }
            Unit
        }
        8 -> {
            val viewModel = primary as GeoBlockingViewModel
            viewModel.uiState.update {
                it.copy(isGeoBlockingEnabled = viewModel.featureFlags.getFlag("isGeoBlockingEnabled"))
            }
            // Unlike branch 1, both outcomes load content: true pairs factory code 1 with handler
            // code 3, and false pairs factory 0 with handler 0.
            if (viewModel.featureFlags.getFlag("isGeoBlockingEnabled")) {
                val flow = viewModel.loadContent(block = GeoBlockingFlowFactory(viewModel, 1))
                onEachValue(GeoBlockingStateHandler(3, viewModel, null), flow).launchIn(viewModel.viewModelScope)
            } else {
                val flow = viewModel.loadContent(block = GeoBlockingFlowFactory(viewModel, 0))
                onEachValue(GeoBlockingStateHandler(0, viewModel, null), flow).launchIn(viewModel.viewModelScope)
            }
            Unit
        }
        9 -> {
            val viewModel = primary as PaymentViewModel
            viewModel.uiState.update {
                // The state field is filled from a flag key that does not share its name, so
                // renaming one side does not rename the other.
                it.copy(isBankTransferEnabled = viewModel.featureFlags.getFlag("isLcwBankTransferEnabled"))
            }
            Unit
        }
        10 -> {
            val repository = primary as CollectionOptionsRepository
            val mapper = repository.mapper
            // The page size is fixed at 20 per request.
            val request = CollectionOptionsRequest(text, secondaryText, pageIndex, 20, firstId, secondId)
            // The call runs on Dispatchers.IO. Success and Failure have their data mapped to UI
            // models, with Failure keeping its error, while the other two result kinds are
            // returned as they are.
            when (val result = withContext(Dispatchers.IO, ApiCallBlock(repository, null, repository, request, 5)) as ApiResult<*>) {
                is Success<*> -> Success(mapper.toUiModel(result.data))
                is Failure<*> -> Failure(mapper.toUiModel(result.data), result.error)
                is Loading, is Empty -> result
            }
        }
        11 -> {
            val viewModel = primary as ProductDetailViewModel
            viewModel.uiState.update {
                it.copy(isSimilarProductsEnabled = viewModel.featureFlags.getFlag("isSimilarProductsEnabled"))
            }
            Unit
        }
        12 -> {
            val stateReducer = primary as ListingStateReducer
            (secondary as ListingViewModel).uiState.update { stateReducer.reduce(it) }
            Unit
        }
        13 -> {
            val viewModel = primary as CollectionDetailViewModel
            // This view model is written through mutableUiState, not the uiState used by the other
            // branches.
            viewModel.mutableUiState.update {
                it.copy(isSimilarEnabledToggle = viewModel.featureFlags.getFlag("isSimilarProductsEnabled"))
            }
            Unit
        }
        else -> {
            // Every branch code not matched above lands here, so a wrong code fails with
            // ClassCastException unless primary really is a StateMapper.
            val stateMapper = primary as StateMapper
            (secondary as SearchViewModel).uiState.update { stateMapper.mapSearchState(it) }
            Unit
        }
    }
}
