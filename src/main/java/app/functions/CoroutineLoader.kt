/*
 * Runs one of several suspend jobs picked by kind: sending an event, starting an animation,
 * failing a timed wait, or fetching data on Dispatchers.IO and mapping it to UI models. Each fetch
 * branch casts receiver to a repository and casts the IO result to ApiResult. It then maps the
 * payload of Success and RetryResult and returns Failure and ApiFailure unchanged. Kind 4 runs a
 * nested kind 5 loader and stores the mapped segment in session and preference stores. The invoke
 * argument is never read; state and requestId are carried into events, requests or delays.
 */
package app.functions

import analytics.events.FeatureFlagReader
import app.animation.ValueAnimation
import app.catalog.CatalogRepository
import checkout.address.CustomerAddressesResponse
import app.checkout.address3.AddressActionCoroutine
import app.checkout.data.CheckoutRepository
import app.checkout.data.ReturnPaymentRepository
import app.checkout.mapping.AddressMapper
import checkout.orderreturn.paymentoption.GetBankListResponse
import app.core.ServiceHolder
import app.geometry.PackedPoint
import app.input.AwaitTimeoutException
import app.input.TimedAwaiter
import app.mapper2.HomeMapper
import app.amount.mapping.UiModelMapper
import app.motion.MotionSpecs
import app.precheckout.home.HomePagesResponse
import app.prefs.putString
import app.remote.SuspendCallTask
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import app.segment.ClusterSegmentRepository
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.shop.model.VelneRioProductsResponse
import product.sheet.ReverseFavorite
import product.sheet.SimilarProductListViewModel
import app.store.address.CountyResponseDto
import app.user.initialize.ClusterSegmentResponse
import com.lcw.feature.user.domain.auth.model.initialize.ClusterSegmentUiModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString

// Several small suspend blocks sharing one class; kind selects the block to run.
class CoroutineLoader(
  private val kind: Int,
  private val state: Int,
  private val requestId: Long,
  private val receiver: Any?,
) : suspend (Any?) -> Any? {

  /**
   * Kind values outside 0 to 9, negative ones included, fall to the last branch; a receiver whose
   * type does not match the chosen branch fails its cast with ClassCastException.
   */
  override suspend fun invoke(value: Any?): Any? = when (kind) {
    // requestId and state travel together in the event, and the branch returns Unit whatever send
    // returns.
    0 -> { (receiver as BasketSessionViewModel).events.send(BasketSessionContext(requestId, state)); Unit }
    // The Long requestId is used as the packed target point here, not as an identifier.
    1 -> { (receiver as ValueAnimation).animateTo(PackedPoint(requestId), MotionSpecs.pointSpec); Unit }
    2 -> (receiver as CatalogRepository).let { repository ->
      val response = withContext(
        Dispatchers.IO,
        SuspendCallTask(repository, repository, requestId, 3),
      ) as ApiResult<*>
      // withContext has already returned, so the mapping below runs on the caller's context rather
      // than on Dispatchers.IO.
      val mapper = repository.mapper
      // Success and RetryResult get new wrappers around the mapped payload, RetryResult keeping
      // its errorDetail; Failure and ApiFailure are returned as the same objects. A payload that
      // is not a VelneRioProductsResponse makes the cast throw.
      when (response) {
        is Success -> Success(
          mapper.toVelneRio(response.value as VelneRioProductsResponse),
        )
        is RetryResult -> RetryResult(
          mapper.toVelneRio(response.value as VelneRioProductsResponse),
          response.errorDetail,
        )
        is Failure -> response
        is ApiFailure -> response
      }
    }
    // Same shape as kind 0, with a different receiver and event; it also yields Unit.
    3 -> { (receiver as SimilarProductListViewModel).navigationEvents.send(ReverseFavorite(requestId, state)); Unit }
    4 -> (receiver as ServiceHolder).let { holder ->
      val prefs = holder.secondary as FeatureFlagReader
      // With the flag off, nothing is fetched or stored.
      if (!prefs.isFlagEnabled("isPersonalizationServiceEnabled")) {
        Unit
      } else {
        val flags = holder.primary as ClusterSegmentRepository
        // Runs kind 5 on the repository's own dispatcher; kind 5 itself switches to Dispatchers.IO
        // for the call and maps the response to ClusterSegmentUiModel.
        val mapped = withContext(
          flags.dispatcher,
          CoroutineLoader(5, 0, requestId, flags),
        ) as ApiResult<*>
        // Only Success writes anything; a RetryResult, Failure or ApiFailure from kind 5 is
        // dropped and the branch still returns Unit.
        if (mapped is Success) {
          val segment = mapped.value as ClusterSegmentUiModel
          val sessionStore = holder.tertiary as CustomerSessionStore
          sessionStore.saveClusterData(segment.customerClusterData)
          val favoriteOptionStore: FavoriteOptionStore = sessionStore.favoriteStore
          // Each write is wrapped separately, so a failure encoding or storing the tree id list
          // neither escapes nor stops the tag pattern list from being written; saveClusterData
          // above is not wrapped.
          runCatching {
            putString(
              favoriteOptionStore.prefs,
              "TREE_ID_LIST",
              favoriteOptionStore.json.encodeToString(segment.personalizedCategoryTreeIdList),
            )
          }
          runCatching {
            putString(
              favoriteOptionStore.prefs,
              "TAG_PATTERN_LIST",
              favoriteOptionStore.json.encodeToString(segment.personalizedTagPatternList),
            )
          }
        }
        Unit
      }
    }
    // Also usable on its own; callers get ClusterSegmentUiModel inside Success or RetryResult.
    5 -> (receiver as ClusterSegmentRepository).let { loader ->
      val mapped = withContext(
        Dispatchers.IO,
        SuspendCallTask(loader, loader, requestId, 4),
      ) as ApiResult<*>
      when (mapped) {
        is Success -> Success(
          UiModelMapper.toClusterSegment(mapped.value as ClusterSegmentResponse),
        )
        is RetryResult -> RetryResult(
          UiModelMapper.toClusterSegment(mapped.value as ClusterSegmentResponse),
          mapped.errorDetail,
        )
        is Failure -> mapped
        is ApiFailure -> mapped
      }
    }
    // Example: requestId 100 waits 92 ms, then 8 ms. Below 8, the first delay gets a non-positive
    // value and returns at once, so the wait is only 8 ms. A null awaiter means nothing is
    // resumed.
    6 -> {
      // waits requestId milliseconds in two steps, then fails the pending awaiter
      delay(requestId - 8L)
      // Cancellation during either delay throws CancellationException here, so the awaiter is not
      // failed.
      delay(8L)
      (receiver as TimedAwaiter).awaiter?.resumeWithException(AwaitTimeoutException(requestId))
      Unit
    }
    // Uses AddressActionCoroutine instead of SuspendCallTask; its CustomerAddressesResponse
    // payload is mapped by AddressMapper, errors pass through as in the other fetch branches.
    7 -> (receiver as CheckoutRepository).let { origin ->
      val deleted = withContext(
        Dispatchers.IO,
        AddressActionCoroutine(origin, origin, requestId, 0),
      ) as ApiResult<*>
      when (deleted) {
        is Success -> Success(
          AddressMapper.toCustomerAddresses(deleted.value as CustomerAddressesResponse),
        )
        is RetryResult -> RetryResult(
          AddressMapper.toCustomerAddresses(deleted.value as CustomerAddressesResponse),
          deleted.errorDetail,
        )
        is Failure -> deleted
        is ApiFailure -> deleted
      }
    }
    // Fetches the bank list through ReturnPaymentRepository and maps GetBankListResponse with
    // UiModelMapper.
    8 -> (receiver as ReturnPaymentRepository).let { screen ->
      val counties = withContext(
        Dispatchers.IO,
        SuspendCallTask(screen, screen, requestId, 6),
      ) as ApiResult<*>
      when (counties) {
        is Success -> Success(
          UiModelMapper.toBankList(counties.value as GetBankListResponse),
        )
        is RetryResult -> RetryResult(
          UiModelMapper.toBankList(counties.value as GetBankListResponse),
          counties.errorDetail,
        )
        is Failure -> counties
        is ApiFailure -> counties
      }
    }
    // Same receiver type as kind 2, but a different task and a HomeMapper conversion of
    // CountyResponseDto.
    9 -> (receiver as CatalogRepository).let { origin ->
      val counties = withContext(
        Dispatchers.IO,
        SuspendCallTask(origin, origin, requestId, 8),
      ) as ApiResult<*>
      when (counties) {
        is Success -> Success(
          HomeMapper.toStoreCounties(counties.value as CountyResponseDto),
        )
        is RetryResult -> RetryResult(
          HomeMapper.toStoreCounties(counties.value as CountyResponseDto),
          counties.errorDetail,
        )
        is Failure -> counties
        is ApiFailure -> counties
      }
    }
    else -> (receiver as CheckoutRepository).let { screen ->
      val result = withContext(
        Dispatchers.IO,
        SuspendCallTask(screen, screen, requestId, 11),
      ) as ApiResult<*>
      // Reached for every kind without its own branch; the HomePagesResponse payload becomes a
      // home page list.
      when (result) {
        is Success -> Success(
          HomeMapper.toHomePageList(result.value as HomePagesResponse),
        )
        is RetryResult -> RetryResult(
          HomeMapper.toHomePageList(result.value as HomePagesResponse),
          result.errorDetail,
        )
        is Failure -> result
        is ApiFailure -> result
      }
    }
  }
}
