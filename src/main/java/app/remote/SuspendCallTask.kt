/*
 * Runs one of thirteen remote or UI tasks chosen by an integer case, as a suspend function object
 * that callers invoke with their flow collector or coroutine scope. The same three values
 * (context, argument, entityId) mean different things per case: a repository, a tracking or query
 * string, a request id or a delay in milliseconds. Fetch methods call a service and pass the
 * retrofit response to mapResponse, which turns the body's status code into Success, RetryResult
 * or Failure. Load methods run a fetch on Dispatchers.IO, then map Success and RetryResult data to
 * UI models and return failures unchanged. Callers must pass values of the types each case casts
 * to, or a ClassCastException escapes.
 */
package app.remote

import call.RepositoryCallTask
import app.amount.mapping.UiModelMapper as CargoTrackingMapper
import app.checkout.coroutines.RetryAction as CheckoutCoroutineTask
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.domain.model.address.GetPickPointList
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel
import com.lcw.feature.precheckout.data.service.CategoryService
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.data.service.VelneRioService
import com.lcw.feature.precheckout.domain.model.home.HomePageUiModel
import com.lcw.feature.precheckout.domain.model.home.PinnedProductsUiModel
import com.lcw.feature.precheckout.domain.model.home.SuperAppMenuUiModel
import com.lcw.feature.product.data.service.StoreAddressService
import com.lcw.feature.user.data.service.AuthService
import com.skydoves.balloon.Balloon
import app.store.address.GetCountiesRequest as StoreCountiesRequest
import shop.tolook.VelneRioSource as RemoteSource
import encoding.StringEncoder
import app.network.ErrorModel
import app.checkout.coroutines.RetryAction as HomeRetryTask
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import menu.SuperAppMenuRepository
import menu.mappers
import checkout.address.GetPickPointResponse as PickPointListResponse
import precheckout.HomePageListRequest
import app.precheckout.home.HomePageResponse
import app.precheckout.home.PinnedProductsResponse
import precheckout.SuperAppMenuRequest
import app.precheckout.home.SuperAppMenuResponse
import repository.HomeRepository
import app.checkout.address3.OrderRepository
import repository.PickPointCallTask
import app.checkout.coroutines.RetryAction as RepositoryRetryTask
import app.network.model.BaseResponse
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response
import app.checkout.coroutines.RetryAction
import app.user.initialize.ClusterSegmentRequest
import app.checkout.coroutines.RetryAction as VelneRioRetryTask
import source.HomeDataFlow
import app.checkout.coroutines.RetryAction as StoreRetryTask
import checkout.weltenix.WelteNixResponse
import app.checkout.coroutines.RetryAction as UserRetryTask
import repository.AuthRepository

/**
 * caseId picks the branch in invoke; context and argument are cast per case, and entityId serves
 * as a request id except in case 9, where it is a delay.
 */
class SuspendCallTask(
    private val caseId: Int,
    private val context: Any?,
    private val entityId: Long,
    private val argument: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * The form the callers build it in: the context twice (or the context and the value the case
     * reads), the entity id and the case last (app.functions.CoroutineLoader; AddressRepository's
     * delayed flow, case 0, passes its interval second and no id).
     */
    constructor(context: Any?, argument: Any?, entityId: Long?, caseId: Int) :
        this(caseId, context, entityId ?: (argument as? Long ?: 0L), argument)

    // Runs the call selected by caseId; receiver is the flow collector or coroutine scope of the caller.
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(receiver: Any?): Any? = when (caseId) {
        // Only case 0 uses the receiver, and it must be a FlowCollector; every other case ignores
        // it.
        0 -> emitRepositoryResult(receiver as FlowCollector<ApiResult<*>>)
        1 -> fetchSuperAppMenu()
        2 -> loadSuperAppMenu()
        3 -> fetchVelneRioProducts()
        4 -> fetchCustomerClusterSegment()
        5 -> loadPickPoints()
        6 -> fetchBankList()
        7 -> loadWelteNix()
        8 -> fetchStoreCounties()
        9 -> dismissBalloon()
        10 -> loadHomePage()
        11 -> fetchHomePageList()
        else -> loadPinnedProducts()
    }

    /**
     * Runs RepositoryCallTask case 8 on the repository's own dispatcher and emits its single
     * result.
     */
    private suspend fun emitRepositoryResult(collector: FlowCollector<ApiResult<*>>) {
        val repository = (context as HomeDataFlow).repository
        val result = withContext(repository.dispatcher) {
            RepositoryCallTask(repository, entityId, 8).invoke(this)
        } as ApiResult<*>
        // The emit stays outside withContext so it runs in the collector's context, which flows
        // require; emitting inside the dispatcher switch would break flow context preservation.
        collector.emit(result)
    }

    /**
     * The casts on the two lines below sit outside the try, so a wrong context throws instead of
     * becoming a reported failure.
     */
    private suspend fun fetchSuperAppMenu(): ApiResult<*> {
        val repository = context as SuperAppMenuRepository
        val sessionInfo = repository.sessionInfo
        val response = try {
            val categoryService = (repository.categoryService as Provider<*>).get() as CategoryService
            val json = ErrorMapper.json
            val sessionToken = sessionInfo.sessionToken
            val customerId = sessionInfo.customerId
            val regionId = repository.appSettings.regionId
            val request = SuperAppMenuRequest(entityId, customerId, regionId, sessionToken)
            // The request is serialized to JSON and then passed through StringEncoder, and that
            // encoded string is the only payload sent.
            val encodedPayload = StringEncoder.encode(json.encodeToString(SuperAppMenuRequest.serializer(), request))
            categoryService.getSuperAppMenu(encodedPayload)
        } catch (e: Exception) {
            // Any exception from the provider, the serializer or the network call becomes the
            // ApiResult that reportUnexpected returns, and nothing is thrown.
            return ErrorMapper.reportUnexpected(e)
        }
        // Retry action 22 serves the listed retry codes and 23 only status 2010, as mapResponse
        // chooses.
        return mapResponse(response, { CheckoutCoroutineTask(it, 22) }, { CheckoutCoroutineTask(it, 23) })
    }

    /**
     * Calls fetchSuperAppMenu directly rather than through a new task, so it shares this
     * instance's context and entityId; exceptions from the mapper are not caught.
     */
    private suspend fun loadSuperAppMenu(): ApiResult<*> {
        val repository = context as SuperAppMenuRepository
        val result = withContext(Dispatchers.IO) { fetchSuperAppMenu() }
        val mappers = repository.mappers
        return when (result) {
            is Success<*> -> {
                val model: SuperAppMenuUiModel =
                    mappers.homeMapper.mapSuperAppMenu(result.data as SuperAppMenuResponse)
                Success(model)
            }

            is RetryResult<*> -> {
                val model: SuperAppMenuUiModel =
                    mappers.homeMapper.mapSuperAppMenu(result.data as SuperAppMenuResponse)
                RetryResult(model, result.retry)
            }

            is Failure, is ApiFailure -> result
        }
    }

    private suspend fun fetchVelneRioProducts(): ApiResult<*> {
        val response = try {
            // Here the service cast is inside the try, so a wrong service type is reported as a
            // failure instead of thrown.
            val velneRioService = (context as RemoteSource).service as VelneRioService
            velneRioService.getVelneRioProducts(entityId)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return mapResponse(response, { VelneRioRetryTask(it, 22) }, { VelneRioRetryTask(it, 23) })
    }

    private suspend fun fetchCustomerClusterSegment(): ApiResult<*> {
        val response = try {
            // The service comes from a lazily resolved holder through get(), inside the try, so
            // resolution errors are reported too.
            val authService: AuthService = (context as AuthRepository).authService.get()
            val request = ClusterSegmentRequest(entityId)
            authService.getCustomerClusterSegment(request)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return mapResponse(response, { UserRetryTask(it, 12) }, { UserRetryTask(it, 13) })
    }

    private suspend fun loadPickPoints(): ApiResult<*> {
        val repository = context as HomeRepository
        val result = withContext(Dispatchers.IO) {
            // PickPointCallTask case 1 receives the repository twice; its result must be an
            // ApiResult or the cast below throws.
            PickPointCallTask(repository, repository, entityId, 1).invoke(this)
        } as ApiResult<*>
        val pickPointMapper = repository.pickPointMapper
        return when (result) {
            is Success<*> -> {
                val list: GetPickPointList = pickPointMapper.mapPickPoints(result.data as PickPointListResponse)
                Success(list)
            }

            is RetryResult<*> -> {
                val list: GetPickPointList = pickPointMapper.mapPickPoints(result.data as PickPointListResponse)
                RetryResult(list, result.retry)
            }

            is Failure, is ApiFailure -> result
        }
    }

    private suspend fun fetchBankList(): ApiResult<*> {
        val response = try {
            val orderService: OrderService = (context as OrderRepository).orderService.get()
            orderService.getBankList(entityId)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        // Bank list retries use actions 8 for the listed codes and 9 for 2010.
        return mapResponse(response, { RepositoryRetryTask(it, 8) }, { RepositoryRetryTask(it, 9) })
    }

    private suspend fun loadWelteNix(): ApiResult<*> {
        // Unlike the other cases, the repository arrives as argument and context holds the
        // tracking code string.
        val repository = argument as OrderRepository
        val trackingCode = context as String
        val result = withContext(Dispatchers.IO) {
            // ServiceCallTask case 10 performs the call; only its Success or RetryResult data is
            // converted by the mapper.
            ServiceCallTask(repository, repository, entityId, trackingCode, 10).invoke(this)
        } as ApiResult<*>
        return when (result) {
            is Success<*> -> {
                val model: WelteNixUiModel = CargoTrackingMapper.toUiModel(result.data as WelteNixResponse)
                Success(model)
            }

            is RetryResult<*> -> {
                val model: WelteNixUiModel = CargoTrackingMapper.toUiModel(result.data as WelteNixResponse)
                RetryResult(model, result.retry)
            }

            is Failure, is ApiFailure -> result
        }
    }

    private suspend fun fetchStoreCounties(): ApiResult<*> {
        val response = try {
            val storeAddressService =
                ((context as RemoteSource).service as Provider<*>).get() as StoreAddressService
            val getStoreCountiesRequest = StoreCountiesRequest(entityId)
            storeAddressService.getStoreCounties(getStoreCountiesRequest)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return mapResponse(response, { StoreRetryTask(it, 10) }, { StoreRetryTask(it, 11) })
    }

    /**
     * Waits entityId milliseconds, so 0 or a negative value dismisses at once; cancellation during
     * the delay skips the dismissal.
     */
    private suspend fun dismissBalloon() {
        delay(entityId)
        val balloonRef = context as Ref.ObjectRef<*>
        // runCatching swallows failures, including an element that is null or not a Balloon, and
        // the method returns Unit.
        runCatching { (balloonRef.element as Balloon).dismiss() }
    }

    private suspend fun loadHomePage(): ApiResult<*> {
        // Like case 7, the repository comes from argument and context holds the query string
        // passed on to ServiceCallTask case 14.
        val repository = argument as HomeRepository
        val query = context as String
        val result = withContext(Dispatchers.IO) {
            ServiceCallTask(repository, repository, entityId, query, 14).invoke(this)
        } as ApiResult<*>
        val mappers = repository.mappers
        return when (result) {
            is Success<*> -> {
                val model: HomePageUiModel = mappers.homeMapper.mapHomePage(result.data as HomePageResponse)
                Success(model)
            }

            is RetryResult<*> -> {
                val model: HomePageUiModel = mappers.homeMapper.mapHomePage(result.data as HomePageResponse)
                RetryResult(model, result.retry)
            }

            is Failure, is ApiFailure -> result
        }
    }

    private suspend fun fetchHomePageList(): ApiResult<*> {
        val repository = context as HomeRepository
        val response = try {
            val homeService: HomeService = repository.homeService.get()
            // Uses the repository's json instance, while case 1 uses ErrorMapper.json.
            val json = repository.json
            val encodedPayload = StringEncoder.encode(
                json.encodeToString(HomePageListRequest.serializer(), HomePageListRequest(entityId))
            )
            homeService.getHomePageList(encodedPayload)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return mapResponse(response, { HomeRetryTask(it, 18) }, { HomeRetryTask(it, 19) })
    }

    private suspend fun loadPinnedProducts(): ApiResult<*> {
        val repository = context as HomeRepository
        // The pinned items list goes to the four-argument ServiceCallTask form together with
        // entityId.
        val pinnedItems = argument as List<*>
        val result = withContext(Dispatchers.IO) {
            ServiceCallTask(repository, repository, pinnedItems, entityId).invoke(this)
        } as ApiResult<*>
        val mappers = repository.mappers
        return when (result) {
            is Success<*> -> {
                val model: PinnedProductsUiModel =
                    mappers.pinnedProductsMapper.mapPinnedProducts(result.data as PinnedProductsResponse)
                Success(model)
            }

            is RetryResult<*> -> {
                val model: PinnedProductsUiModel =
                    mappers.pinnedProductsMapper.mapPinnedProducts(result.data as PinnedProductsResponse)
                RetryResult(model, result.retry)
            }

            is Failure, is ApiFailure -> result
        }
    }

    companion object {
        // Maps the status code of the body: 200 succeeds, the listed codes and 2010 get a retry action, the rest fail.
        internal fun mapResponse(
            response: Response<*>,
            retry: (BaseResponse) -> RetryAction,
            retryOn2010: (BaseResponse) -> RetryAction,
        ): ApiResult<*> {
            try {
                // Non-2xx HTTP responses never reach the body check and are mapped by
                // ErrorMapper.mapResponseError.
                if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
                // A null body on a 2xx response becomes ErrorMapper.toFailure; a body that is not
                // a BaseResponse throws and lands in the catch below.
                val body = response.body() as BaseResponse? ?: return ErrorMapper.toFailure(response)
                val status = body.status
                // A null status gives a null code, which falls to the else branch and yields a
                // Failure whose title and errorCode are both null.
                return when (status?.code) {
                    200 -> Success(body)

                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        RetryResult(body, retry(body))

                    2010 -> RetryResult(body, retryOn2010(body))

                    // Status 2050 yields the same Failure that any unlisted code does.
                    2050 -> Failure(
                        ErrorModel().apply {
                            title = status?.message
                            errorCode = status?.code
                        }
                    )

                    else -> Failure(
                        ErrorModel().apply {
                            title = status?.message
                            errorCode = status?.code
                        }
                    )
                }
            } catch (e: Exception) {
                // Also catches exceptions thrown by the retry lambdas; the fallback reads the body
                // again, so a body of the wrong type throws a second time and ends in
                // reportUnexpected.
                return try {
                    Failure(
                        ErrorModel().apply {
                            title = (response.body() as BaseResponse?)?.status?.message
                            errorCode = (response.body() as BaseResponse?)?.status?.code
                        }
                    )
                } catch (e2: Exception) {
                    ErrorMapper.reportUnexpected(e2)
                }
            }
        }
    }
}
