/*
 * Runs seven different suspend lambdas from one class, picked by resumeCase, each a state machine
 * driven by label. create copies the captured fields into a fresh instance, and invoke runs that
 * instance at once through invokeSuspend. Cases 0, 1 and 3 call a remote service and turn the
 * Retrofit Response into a RequestResult through resolveResponse. Case 2 merges a favorite search
 * result into the view model's UI state, and case 4 runs a block on a storage connection,
 * optionally inside a transaction. Cases 5 and 6 run a call on a data source's dispatcher and emit
 * the result to a collector. The owner, source and payload fields hold captured inputs and also
 * keep locals alive across each suspension.
 */
package app.search.recommendation

import apiresponse.ApiResponse
import app.coroutines.internal.LambdaBase
import basketrequest.TopPicksRequest
import basketsource.BasketRemoteSource
import binaryfunction.BinaryFunction
import collectionactions.CollectionActions
import collectionrequest.RemoveOptionsBlock
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.favorite.domain.model.collection.ui.RemoveOptionsFromCollectionUiModel
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.feature.precheckout.data.service.ProductListService
import com.lcw.feature.precheckout.data.service.WidgetService
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import continuation.Resumable
import deeplinkblock.DeepLinkResultBlock
import deeplinkdata.DeepLinkData
import deeplinknavigation.DeepLinkNavigator
import deeplinkrequest.DeepLinkRequest
import errorinfo.ErrorInfo
import failurecheck.ResultChecks
import favoriteevent.SearchResultLoaded
import favoritelist.FavoriteListFilterState
import favoritelist.FavoriteListScreenEvent
import favoritelist.FavoriteListUiState
import favorites.ui.FavoritesViewModel
import favoritesearch.FavoriteSearchResult
import injection.ServiceProvider
import launching.LaunchScope
import launching.Launchers
import mergedblock.MergedBlock
import productcall.ProductListCallBlock
import producthandlers.ProductListHandlers
import productlistsource.ProductListRemoteSource
import remotebase.BaseRemoteDataSource
import requestresult.ErrorResult
import requestresult.RequestResult
import requestresult.SuccessResult
import requestresult.WarningResult
import responseerror.ResponseErrors
import retrofit2.Response
import storage.StorageConnection
import storage.StorageDatabase
import storage.TransactionMode
import storageaccess.RawConnectionHolder
import suspension.SuspendMarker
import toppicksblock.TopPicksResultBlock
import unaryfunction.UnaryFunction
import unitvalue.UnitValue
import valueflow.ValueCollector
import widgetrequest.EmptySearchRecommendationRequest
import widgetsource.WidgetRemoteSource

/**
 * Passes arity 2 to LambdaBase; an instance built by a constructor only serves as a template whose
 * fields create copies into the instance that actually runs.
 */
@Suppress("UNCHECKED_CAST")
class RecommendationCoroutine : LambdaBase, BinaryFunction {

	/**
	 * Resume point within the current case; 0 is the first entry, and any value the case does not
	 * expect throws IllegalStateException.
	 */
	@JvmField
	var label: Int = 0

	// selects which of the merged suspend blocks this instance runs
	@JvmField
	val resumeCase: Int

	/**
	 * Meaning depends on resumeCase: the BaseRemoteDataSource in cases 0, 1 and 3, the product
	 * list across suspensions in case 2, the TransactionMode in case 4, and the ValueCollector in
	 * cases 5 and 6.
	 */
	@JvmField
	var owner: Any? = null

	/**
	 * Holds the remote source in cases 0, 1 and 3 and the CollectionActions in case 6; in case 4
	 * it holds the connection, then the transaction result before label 4; in case 5 it first
	 * holds the collector.
	 */
	@JvmField
	var source: Any? = null

	/**
	 * Holds the request, items, database, handlers or FavoriteSearchResult, depending on the case.
	 */
	@JvmField
	var payload: Any? = null

	/**
	 * Final, so the deep link, text, view model, block or reload flag set by a constructor never
	 * changes for that instance.
	 */
	@JvmField
	val argument: Any?

	@JvmField
	val flag: Boolean

	/**
	 * Builds only case 0, the deep link lookup; isPersonalized is kept in flag.
	 */
	constructor(
		owner: BaseRemoteDataSource?,
		completion: Resumable?,
		dataSource: ProductListRemoteSource?,
		request: DeepLinkRequest?,
		deepLink: String?,
		isPersonalized: Boolean,
	) : super(2, completion) {
		resumeCase = 0
		this.owner = owner
		source = dataSource
		payload = request
		argument = deepLink
		flag = isPersonalized
	}

	/**
	 * Checks the HTTP status first, then a null body, then meta.code. For example, code 2010 with
	 * requestType 1 gives WarningResult(body, RecommendationResultBlock(body, 29)). Any exception
	 * raised while mapping becomes an ErrorResult instead of propagating.
	 */
	private fun resolveResponse(productListResponse: Response<*>, requestType: Int): Any {
		return try {
			if (!productListResponse.isSuccessful) {
				ResponseErrors.fromUnsuccessful(productListResponse)
			} else {
				// A body that is not an ApiResponse throws ClassCastException here, which the
				// catch below turns into an ErrorResult.
				val productListResponseData = productListResponse.body() as ApiResponse?
				if (productListResponseData == null) {
					// empty body
					ResponseErrors.fromEmptyBody(productListResponse)
				} else {
					// A null meta makes meta?.code null, so it falls to the else branch with a
					// null message and code.
					val meta = productListResponseData.meta
					when (meta?.code) {
						// Only code 200 yields SuccessResult; every other code either carries a
						// block or becomes an error.
						200 -> SuccessResult(productListResponseData)
						// codes answered with the body plus a fallback block
						2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
							WarningResult(
								productListResponseData,
								when (requestType) {
									// requestType picks the block class: 0 for deep links, 1 for
									// recommendations, and any other value (case 3 passes 3) for
									// top picks.
									0 -> DeepLinkResultBlock(productListResponseData, 26)
									1 -> RecommendationResultBlock(productListResponseData, 28)
									else -> TopPicksResultBlock(productListResponseData, 10)
								}
							)
						// 2010 has its own branch only because it passes different second
						// arguments to the same three block classes.
						2010 ->
							WarningResult(
								productListResponseData,
								when (requestType) {
									0 -> DeepLinkResultBlock(productListResponseData, 27)
									1 -> RecommendationResultBlock(productListResponseData, 29)
									else -> TopPicksResultBlock(productListResponseData, 11)
								}
							)
						// Carries meta's message and code to the user-facing ErrorInfo, in the
						// same way as the else branch.
						2050 -> ErrorResult(ErrorInfo().apply { strErrorMessageToShowToUser = meta?.message; strErrorMessageStat = meta?.code })
						else -> ErrorResult(ErrorInfo().apply { strErrorMessageToShowToUser = meta?.message; strErrorMessageStat = meta?.code })
					}
				}
			}
		} catch (e: Exception) {
			// Reads the body again here, because the failing step may have happened before meta
			// was assigned.
			ErrorResult(ErrorInfo().apply { strErrorMessageToShowToUser = (productListResponse.body() as ApiResponse?)?.meta?.message; strErrorMessageStat = (productListResponse.body() as ApiResponse?)?.meta?.code })
		}
	}

	// runs the block on a pooled connection, inside a transaction when requested
	private fun performTransaction(value: Any?): Any? {
		// Values that must survive a suspension are stored in source and owner before each
		// suspending call and read back by the resume branch for that label.
		val block = argument as UnaryFunction
		val database = payload as StorageDatabase
		val suspended = SuspendMarker.COROUTINE_SUSPENDED
		val resumedAt = label
		var current = value
		var returned: Any? = null
		lateinit var connection: StorageConnection
		var mode: TransactionMode? = null
		// Label 0 is the first entry, 1 and 2 resume after inTransaction or sync, 3 resumes after
		// withTransaction, and 4 resumes after the final inTransaction check.
		when (resumedAt) {
			0 -> {
				ResultChecks.throwIfFailure(current)
				connection = source as StorageConnection
				// When flag is false the block runs directly on the raw connection without a
				// transaction, and its result is returned unchanged.
				if (!flag) {
					return block.invoke((connection as RawConnectionHolder).rawConnection())
				}
				// The connection and mode are stored before label becomes 1, so a resume at label
				// 1 can restore them.
				mode = TransactionMode.IMMEDIATE
				source = connection
				owner = mode
				label = 1
				val inTransaction = connection.inTransaction(this)
				if (inTransaction === suspended) {
					return suspended
				}
				// current is now the Boolean telling whether the connection was already inside a
				// transaction.
				current = inTransaction
			}
			// Restores the mode and connection saved before inTransaction or sync suspended.
			1, 2 -> {
				mode = owner as TransactionMode?
				connection = source as StorageConnection
				ResultChecks.throwIfFailure(current)
			}
			// Past this point mode is no longer read, so only the connection is restored.
			3 -> {
				connection = source as StorageConnection
				ResultChecks.throwIfFailure(current)
			}
			// source holds the withTransaction result stored before the last suspension, and it
			// becomes the return value.
			4 -> {
				returned = source
				ResultChecks.throwIfFailure(current)
			}
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}
		// Syncs the change tracker's observer only when this call opens the outermost transaction;
		// a resume at label 2 skips this because the sync has already finished.
		if (resumedAt <= 1 && !(current as Boolean)) {
			val tracker = database.changeTracker()
			source = connection
			owner = mode
			label = 2
			val synced = tracker.observer.sync(this)
			if (synced === suspended) {
				return suspended
			}
		}
		// Wraps the block in a MergedBlock and runs it through withTransaction with the chosen
		// mode; owner is cleared because mode is not needed afterwards.
		if (resumedAt <= 2) {
			val transactionBlock = MergedBlock(null, block)
			source = connection
			owner = null
			label = 3
			current = connection.withTransaction(mode, transactionBlock, this)
			if (current === suspended) {
				return suspended
			}
		}
		// The block's result is kept in source while inTransaction is checked again after the
		// transaction.
		if (resumedAt <= 3) {
			source = current
			label = 4
			val inTransaction = connection.inTransaction(this)
			if (inTransaction === suspended) {
				return suspended
			}
			returned = current
			current = inTransaction
		}
		// When the connection is no longer inside a transaction, the observer is refreshed with
		// the tracker's table names and ids; nested calls skip the refresh.
		if (!(current as Boolean)) {
			val tracker = database.changeTracker()
			tracker.observer.refresh(tracker.tableNames, tracker.tableIds)
		}
		// Returns the result of withTransaction.
		return returned
	}

	/**
	 * Copies the captured fields into a new instance whose label is 0; value goes to payload in
	 * case 2, to source in cases 4 and 5, and to owner in case 6, while cases 0, 1 and 3 ignore
	 * it.
	 */
	override fun create(value: Any?, completion: Resumable?): Resumable {
		return when (resumeCase) {
			0 -> RecommendationCoroutine(owner as BaseRemoteDataSource?, completion, source as ProductListRemoteSource?, payload as DeepLinkRequest?, argument as String?, flag)
			// Cases 1 and 3 share the seven-argument constructor, which receives resumeCase
			// explicitly.
			1 -> {
				val remoteOwner = owner as BaseRemoteDataSource?
				val widgetSource = source as WidgetRemoteSource?
				val requestItems = payload as List<*>?
				val requestText = argument as String?
				RecommendationCoroutine(remoteOwner, completion, widgetSource, requestItems, flag, requestText, 1)
			}
			2 -> {
				// This constructor leaves owner, source and payload null; the search result goes
				// into payload, where invokeSuspend reads it.
				val coroutine = RecommendationCoroutine(argument as FavoritesViewModel?, flag, completion)
				coroutine.payload = value
				coroutine
			}
			3 -> {
				val remoteOwner = owner as BaseRemoteDataSource?
				val basketSource = source as BasketRemoteSource?
				val requestItems = payload as List<*>?
				val requestText = argument as String?
				RecommendationCoroutine(remoteOwner, completion, basketSource, requestItems, flag, requestText, 3)
			}
			// The connection goes into source, because performTransaction reads it from there at
			// label 0.
			4 -> {
				val database = payload as StorageDatabase?
				val block = argument as UnaryFunction?
				val coroutine = RecommendationCoroutine(flag, database, completion, block)
				coroutine.source = value
				coroutine
			}
			// The collector goes into source; case 5 moves it to owner before its first
			// suspension.
			5 -> {
				val handlers = payload as ProductListHandlers?
				val reloadFlag = argument as Boolean?
				val coroutine = RecommendationCoroutine(handlers, flag, reloadFlag, completion)
				coroutine.source = value
				coroutine
			}
			else -> {
				// Covers case 6 and any other resumeCase; the collector is stored in owner.
				val actions = source as CollectionActions?
				val text = argument as String?
				val items = payload as ArrayList<*>?
				val coroutine = RecommendationCoroutine(actions, text, flag, items, completion)
				coroutine.owner = value
				coroutine
			}
		}
	}

	/**
	 * Casts the arguments for the case, creates a fresh instance and starts it with UnitValue,
	 * returning COROUTINE_SUSPENDED or the case's final result.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		return when (this.resumeCase) {
			0 -> {
				create(p1 as LaunchScope?, p2 as Resumable?) as RecommendationCoroutine
			}
			1 -> {
				create(p1 as LaunchScope?, p2 as Resumable?) as RecommendationCoroutine
			}
			2 -> {
				create(p1 as FavoriteSearchResult?, p2 as Resumable?) as RecommendationCoroutine
			}
			3 -> {
				create(p1 as LaunchScope?, p2 as Resumable?) as RecommendationCoroutine
			}
			4 -> {
				create(p1 as StorageConnection?, p2 as Resumable?) as RecommendationCoroutine
			}
			5 -> {
				create(p1 as ValueCollector?, p2 as Resumable?) as RecommendationCoroutine
			}
			else -> {
				create(p1 as ValueCollector?, p2 as Resumable?) as RecommendationCoroutine
			}
		}.invokeSuspend(UnitValue.VALUE)
	}

	/**
	 * resumeCase picks the lambda body, and inside each body label picks where execution resumes.
	 */
	override fun invokeSuspend(value: Any?): Any? {
		val unitResult: Any? = UnitValue.VALUE
		when (resumeCase) {
			0 -> {
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				// Label 1 means the service call suspended and value now holds its outcome; a
				// failure is rethrown and mapped by handleException.
				val response: Any? = if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					try {
						ResultChecks.throwIfFailure(value)
						value
					} catch (e: Exception) {
						return BaseRemoteDataSource.handleException(e)
					}
				} else {
					ResultChecks.throwIfFailure(value)
					try {
						val service = ((source as ProductListRemoteSource).serviceProvider as ServiceProvider).get() as ProductListService
						val request = payload as DeepLinkRequest
						val deepLink = argument as String?
						val personalization = if (flag) "isPersonalized" else null
						// label is set before the call, so the resumed invocation takes the label
						// 1 branch.
						label = 1
						// The personalization argument is the string "isPersonalized" only when
						// flag is true, and null otherwise.
						val called = service.getDeepLinkInfo(request, deepLink, personalization, this)
						if (called === suspended) {
							return suspended
						}
						called
					} catch (e: Exception) {
						return BaseRemoteDataSource.handleException(e)
					}
				}
				return try {
					resolveResponse(productListResponse = response as Response<*>, requestType = 0)
				} catch (e: Exception) {
					BaseRemoteDataSource.handleException(e)
				}
			}
			1 -> {
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val response: Any? = if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					try {
						ResultChecks.throwIfFailure(value)
						value
					} catch (e: Exception) {
						return BaseRemoteDataSource.handleException(e)
					}
				} else {
					ResultChecks.throwIfFailure(value)
					try {
						val mobileServicesAPIService = (source as WidgetRemoteSource).service as WidgetService
						// The request combines the items list, flag and text captured by the case
						// 1 constructor.
						val iRequestSearchInput = EmptySearchRecommendationRequest(payload as List<*>?, flag, argument as String?)
						label = 1
						val called = mobileServicesAPIService.getRecommendationEmptySearch(iRequestSearchInput, this)
						if (called === suspended) {
							return suspended
						}
						called
					} catch (e: Exception) {
						return BaseRemoteDataSource.handleException(e)
					}
				}
				return try {
					resolveResponse(productListResponse = response as Response<*>, requestType = 1)
				} catch (e: Exception) {
					BaseRemoteDataSource.handleException(e)
				}
			}
			2 -> {
				// Case 2 appends or replaces the favorite products, then publishes the new UI
				// state and a loaded event.
				val viewModel = argument as FavoritesViewModel
				val filterFlow = viewModel.filterState
				val uiFlow = viewModel.uiState
				val searchResult = payload as FavoriteSearchResult
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val mList: MutableList<Any?>
				// Label 2 resumes after loadEmptyState with the final list in owner, so it goes
				// straight to the state update loop.
				if (label == 2) {
					mList = owner as MutableList<Any?>
					ResultChecks.throwIfFailure(value)
				} else {
					val target: MutableList<Any?>
					val loaded: Any?
					if (label == 1) {
						// Label 1 resumes after mapProducts, and value holds the mapped products.
						target = source as MutableList<Any?>
						mList = owner as MutableList<Any?>
						ResultChecks.throwIfFailure(value)
						loaded = value
					} else if (label == 0) {
						ResultChecks.throwIfFailure(value)
						val searchText = searchResult.searchText
						// A result whose search text differs from the saved "searchText" (null
						// counts as "") is stale and returns Unit without changing any state.
						val savedSearchText = viewModel.savedState.get("searchText") as String?
						if (searchText != (savedSearchText ?: "")) {
							return unitResult
						}
						// Loading is turned off and the page count is incremented before mapping
						// starts.
						viewModel.loadingState.set(false)
						viewModel.pageCount++
						mList = ((uiFlow.value as FavoriteListUiState).products as Iterable<Any?>).toMutableList()
						if (flag) {
							mList.clear()
						}
						val productMapper = viewModel.productMapper
						val requestDataList = searchResult.products
						// Stores the search result and the list before the suspending mapProducts
						// call.
						payload = searchResult
						owner = mList
						source = mList
						label = 1
						loaded = productMapper.mapProducts(false, requestDataList, this)
						if (loaded === suspended) {
							return suspended
						}
						target = mList
					} else {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					// For example, 20 existing products, flag false and 10 mapped ones give 30.
					target.addAll(loaded as Collection<Any?>)
					// An empty merged list awaits loadEmptyState before the UI update, and resumes
					// at label 2.
					if (mList.isEmpty()) {
						payload = searchResult
						owner = mList
						source = null
						label = 2
						if (FavoritesViewModel.loadEmptyState(viewModel, this) === suspended) {
							return suspended
						}
					}
				}
				// Compare-and-set loop: the new state is rebuilt from the latest uiFlow value on
				// each attempt, and the loop retries if another writer changed it in between.
				while (true) {
					val oldState = uiFlow.value
					val state = oldState as FavoriteListUiState
					// Each card is rebuilt against the current favorite ids.
					val mProductModelList = mList.map { ScrollableProductCardUiModel.withFavorites(it as ScrollableProductCardUiModel, viewModel.favoriteStore.favoriteIds) }
					val searchText = searchResult.searchText
					val sortItems = searchResult.sortItems
					val favoriteCurrentSortType = (filterFlow.value as FavoriteListFilterState).sortTitle
					val hasSelectedSort = sortItems.any { (it as FavoriteListSortItemUiModel).isSelected }
					// The option list begins with an entry for the current sort title, whose fifth
					// argument is true only when none of the result's sort items is selected.
					val sListOptionData = mutableListOf<Any?>(FavoriteListSortItemUiModel(favoriteCurrentSortType, "", "", -1L, !hasSelectedSort, true))
					sListOptionData.addAll(sortItems)
					val listOptions = sListOptionData.toMutableList()
					// Example: an empty list with search text "ab" gives sortChanged true, empty
					// false and searchChange false; an empty list with empty text gives false,
					// true and true.
					val bIsSortChanged = !mList.isEmpty() || mList.isEmpty() && searchText.length > 0
					val bIsEmpty = mList.isEmpty() && searchText.length == 0
					val bIsSearchChange = !mList.isEmpty() || searchText.length <= 0
					val isLastPageLoaded = !viewModel.pagination.hasNextPage()
					val showFilters = searchResult.showFilters
					val resetSort = this.flag
					// When resetSort is true, isSortApplied is forced to false; otherwise it keeps
					// the current value.
					if (uiFlow.compareAndSet(
							oldState,
							FavoriteListUiState.copyState(
								state,
								mProductModelList,
								searchText,
								listOptions,
								bIsSortChanged,
								bIsEmpty,
								bIsSearchChange,
								isLastPageLoaded,
								showFilters,
								resetSort,
								if (resetSort) false else (uiFlow.value as FavoriteListUiState).isSortApplied,
								false,
								null,
								null,
								null,
								31232
							)
						)
					) {
						// The screen event is logged only while the state is not yet marked as
						// tracked.
						if (!(uiFlow.value as FavoriteListUiState).isScreenTracked) {
							viewModel.tracker.log(
								FavoriteListScreenEvent(
									(filterFlow.value as FavoriteListFilterState).screenName,
									(filterFlow.value as FavoriteListFilterState).screenType,
									(filterFlow.value as FavoriteListFilterState).pageType
								)
							)
						}
						val loadedProducts = searchResult.products
						val totalCount = searchResult.totalCount
						// Posted once per successful update, with the result's total count and raw
						// products; break ends the loop.
						viewModel.eventChannel.post(SearchResultLoaded(totalCount, loadedProducts))
						break
					}
				}
				return unitResult
			}
			// Same flow as case 0, against the basket service's top picks endpoint.
			3 -> {
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val response: Any? = if (label != 0) {
					if (label != 1) {
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
					try {
						ResultChecks.throwIfFailure(value)
						value
					} catch (e: Exception) {
						return BaseRemoteDataSource.handleException(e)
					}
				} else {
					ResultChecks.throwIfFailure(value)
					try {
						val service = (source as BasketRemoteSource).serviceProvider.get() as BasketService
						val request = TopPicksRequest(0, payload as List<*>?, flag, argument as String?)
						label = 1
						val called = service.recommendationTopPicks(request, this)
						if (called === suspended) {
							return suspended
						}
						called
					} catch (e: Exception) {
						return BaseRemoteDataSource.handleException(e)
					}
				}
				return try {
					// requestType 3 reaches resolveResponse's else branch, which builds a
					// TopPicksResultBlock.
					resolveResponse(productListResponse = response as Response<*>, requestType = 3)
				} catch (e: Exception) {
					BaseRemoteDataSource.handleException(e)
				}
			}
			4 -> {
				return performTransaction(value)
			}
			// Case 5 loads a product list on the data source's dispatcher, starts navigation on
			// success, and emits the result.
			5 -> {
				val handlers = payload as ProductListHandlers
				var collector = source as ValueCollector?
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val outcome: Any?
				when (label) {
					0 -> {
						ResultChecks.throwIfFailure(value)
						// The collector moves from source to owner, because the label 1 branch
						// restores it from owner.
						val dataSource = handlers.dataSource as ProductListRemoteSource
						val reloadFlag = argument as Boolean?
						source = null
						owner = collector
						label = 1
						outcome = Launchers.runWithContext(dataSource.dispatcher, ProductListCallBlock(dataSource, flag, reloadFlag, null), this)
						if (outcome === suspended) {
							return suspended
						}
					}
					1 -> {
						collector = owner as ValueCollector?
						ResultChecks.throwIfFailure(value)
						outcome = value
					}
					// Label 2 resumes after emit, so nothing is left to do.
					2 -> {
						ResultChecks.throwIfFailure(value)
						return unitResult
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				// Warning, error or null results skip navigation but are still emitted below.
				val result = outcome as RequestResult?
				if (result is SuccessResult) {
					val deepLinkData = result.data as DeepLinkData
					val navigator = handlers.navigator as DeepLinkNavigator
					val url = deepLinkData.url
					// Navigation to the deep link url is started through launchDefault before the
					// result is emitted.
					Launchers.launchDefault(navigator, null, MergedBlock(navigator, url, null, 22), 3)
				}
				source = null
				owner = null
				label = 2
				// emit is the last suspension; if it completes at once, the lambda returns Unit
				// immediately.
				if (collector!!.emit(result, this) !== suspended) {
					return unitResult
				}
				return suspended
			}
			else -> {
				// Case 6 removes options from a collection on the remote source's dispatcher, then
				// emits the result.
				val actions = source as CollectionActions
				val collector = owner as ValueCollector?
				val suspended = SuspendMarker.COROUTINE_SUSPENDED
				val outcome: Any?
				when (label) {
					0 -> {
						ResultChecks.throwIfFailure(value)
						val remoteSource = actions.remoteSource
						val text = argument as String?
						val items = payload as ArrayList<*>?
						owner = collector
						label = 1
						// The text, flag and items captured by the case 6 constructor are passed
						// to RemoveOptionsBlock.
						outcome = Launchers.runWithContext(remoteSource.dispatcher, RemoveOptionsBlock(text, this.flag, items, remoteSource, null), this)
						if (outcome === suspended) {
							return suspended
						}
					}
					1 -> {
						ResultChecks.throwIfFailure(value)
						outcome = value
					}
					2 -> {
						ResultChecks.throwIfFailure(value)
						return unitResult
					}
					else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
				}
				val result = outcome as RequestResult?
				if (result is SuccessResult) {
					val removedOptions = result.data as RemoveOptionsFromCollectionUiModel
					// A successful removal sets refreshState to true before the result is emitted.
					actions.refreshState.set(true)
				}
				owner = null
				label = 2
				if (collector!!.emit(result, this) !== suspended) {
					return unitResult
				}
				return suspended
			}
		}
	}

	/**
	 * Stores whatever resumeCase it receives; create calls it with 1 and 3.
	 */
	constructor(
		owner: BaseRemoteDataSource?,
		completion: Resumable?,
		remoteSource: BaseRemoteDataSource?,
		items: List<*>?,
		flag: Boolean,
		text: String?,
		resumeCase: Int,
	) : super(2, completion) {
		this.resumeCase = resumeCase
		this.owner = owner
		source = remoteSource
		payload = items
		this.flag = flag
		argument = text
	}

	/**
	 * Only the view model and the reset flag are captured; create adds the search result.
	 */
	constructor(viewModel: FavoritesViewModel?, resetProducts: Boolean, completion: Resumable?) : super(2, completion) {
		resumeCase = 2
		argument = viewModel
		flag = resetProducts
	}

	/**
	 * The reload flag is kept apart from flag, and both are passed to ProductListCallBlock.
	 */
	constructor(handlers: ProductListHandlers?, flag: Boolean, reloadFlag: Boolean?, completion: Resumable?) : super(2, completion) {
		resumeCase = 5
		payload = handlers
		this.flag = flag
		argument = reloadFlag
	}

	/**
	 * The collection actions go into source; create later puts the collector into owner.
	 */
	constructor(actions: CollectionActions?, text: String?, flag: Boolean, items: ArrayList<*>?, completion: Resumable?) : super(2, completion) {
		resumeCase = 6
		source = actions
		argument = text
		this.flag = flag
		payload = items
	}

	/**
	 * flag decides whether performTransaction opens a transaction or calls the block directly on
	 * the raw connection.
	 */
	constructor(inTransaction: Boolean, database: StorageDatabase?, completion: Resumable?, block: UnaryFunction?) : super(2, completion) {
		resumeCase = 4
		flag = inTransaction
		payload = database
		argument = block
	}
}
