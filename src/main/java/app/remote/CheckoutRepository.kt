package app.remote

import app.checkout.address3.CheckoutDependencies
import app.checkout.address3.ResultMappingCoroutine
import app.flow.ErrorEmitter
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import coroutines.flow.CatchingFlow
import coroutines.flow.Flow2
import coroutines.flow.FlowBuilder
import coroutines.flow.FlowOperators as FlowKt
import coroutines.flow.CompletionFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import checkout.address.CityRequest
import checkout.address.CountryRequest
import checkout.address.DeliveryInfoDto
import checkout.address.StoreInfoDto
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import mapper.CheckoutMapper

class CheckoutRepository(
    @JvmField val repository: CheckoutDependencies,
    @JvmField val scope: Dispatcher
) {
    /**
     * This constructor only swaps the argument order. Both forms set the same two fields.
     */
    constructor(scope: Dispatcher, repository: CheckoutDependencies) : this(repository, scope)

    /** Counts the invalidations of the cached user info: a reader that sees it change loads the user info again. */
    val userInfoVersion = MutableStateFlow(0)

    /** Marks the cached user info stale (after the customer's address changed). */
    fun invalidateUserInfo() {
        userInfoVersion.update { it + 1 }
    }

    /**
     * Each call builds a new pipeline: start action around the source, completion action around
     * that, then error catching outermost, with flowOn moving the whole chain onto scope.
     */
    fun observeState(): Flow2 {
        // The source loads the cities a store address is picked in (the add store address screen's getCities).
        val lambda: suspend FlowCollector<Any?>.() -> Unit = { emit(ResultMappingCoroutine(repository, 1).invoke()) }
        val source = FlowBuilder(lambda)
        val startAction = FlowStartAction(2, null, 1)
        val started = source.onStart(startAction)
        val completionAction = FlowCompletionAction(3, null, 1)
        // Here the flow comes first and the action second, the reverse of the start stage above.
        // Keep that order when editing.
        val completed = CompletionFlow(started, completionAction)
        val errorEmitter = ErrorEmitter(3, null, 1)
        return FlowKt.flowOn(CatchingFlow(completed, errorEmitter), scope)
    }

    /** The cities with active stores a store address can be picked in (the add store address screen's city list). */
    suspend fun getCities(): List<LocationEntityUiModel> = withContext(scope) {
        val response = repository.service.get().getCities(CityRequest(DeliveryInfoDto(false), StoreInfoDto(true, true)))
        val body = response.body()
        check(response.isSuccessful && body != null) { "cities failed: HTTP ${response.code()}" }
        CheckoutMapper.toLocations(body)
    }

    /** The counties of [cityId] with active stores (the add store address screen's county list). */
    suspend fun getCounties(cityId: Long): List<LocationEntityUiModel> = withContext(scope) {
        val request = CountryRequest(cityId = cityId, deliveryInfo = DeliveryInfoDto(false), storeInfo = StoreInfoDto(true, true))
        val response = repository.service.get().getCountries(request)
        val body = response.body()
        check(response.isSuccessful && body != null) { "counties failed: HTTP ${response.code()}" }
        CheckoutMapper.toStoreLocations(body)
    }

    companion object {
        // Set bits of mask replace the matching arguments with their defaults.
        @JvmStatic
        fun observeShippingAddress(
            repository: CheckoutRepository,
            list: List<*>,
            count: Long,
            type: String?,
            id: Long?,
            description: String?,
            mask: Int
        ): Flow2 {
            // Bit 1 is never tested, so list is always used as passed. For example, mask 6 gives
            // count 1 and type "SHIPPING_ADDRESS" but keeps id and description.
            val resolvedCount = if ((mask and 2) != 0) 1L else count
            val resolvedType = if ((mask and 4) != 0) "SHIPPING_ADDRESS" else type
            val resolvedId = if ((mask and 8) != 0) null else id
            val resolvedDescription = if ((mask and 0x10) != 0) null else description
            val lambda = AddressUpdateFlow(repository, list, resolvedCount, resolvedType, resolvedId, resolvedDescription, null)
            val source = FlowBuilder(lambda)
            val dispatcher = repository.scope
            val startAction = FlowStartAction(2, null, 9)
            val started = source.onStart(startAction)
            val completionAction = FlowCompletionAction(3, null, 9)
            val completed = CompletionFlow(started, completionAction)
            val errorEmitter = ErrorEmitter(3, null, 9)
            return FlowKt.flowOn(CatchingFlow(completed, errorEmitter), dispatcher)
        }
    }
}
