/*
 * Runs one of twenty-nine short suspend tasks, picked by kind, each of which casts the untyped
 * receiver to the one type that branch needs and calls into it. Kinds 0 through 28 each have their
 * own branch, and any other kind falls through to the pointer-input branch at the end. Only kinds
 * 4 and 28 read value; every other branch ignores it. Branches that only cause side effects yield
 * Unit, while the fetch, read and decode branches yield their result, and the whole expression is
 * cast to R without a runtime check.
 */
package app.quicklook

import android.view.View
import kotlin.coroutines.Continuation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.runtime.withFrameMillis
import androidx.lifecycle.viewModelScope
import androidx.work.CoroutineWorker
import basket.BasketRefreshEvent
import basket.BasketViewModel
import checkout.CheckoutStateSource
import checkout.CheckoutViewModel
import com.lcw.feature.checkout.domain.model.notification.NotificationListUiModel
import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel
import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.search.PopularSearchesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.user.domain.auth.model.initialize.FavoriteOptionListUiModel
import com.belrator.android.R
import counters.FavoriteCounter
import data.RemoteDataSource
import app.session4.FavoriteOptionStore
import favorites.FavoriteRepository
import favoritesummary.FavoriteSummary
import favoritesync.FavoriteSyncTask
import frames.FrameCallbacks
import gestures.GestureActions
import input.EventQueue
import interaction.FrameAnimationImpl
import interaction.FrameLoop
import interaction.InteractionCollector
import interaction.InteractionObserver
import interaction.PressHandler
import interactionsource.InteractionSourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import launch.LaunchEvent
import launch.LaunchViewModel
import listing.ListingViewModel
import mapper.ProductMapper
import message.MessageViewModel
import message.ShowMessage
import mobile.MobileNumberViewModel
import motion.SpringAnimator
import notificationdata.NotificationDataSource
import pointer.PointerInputNode
import popup.AutoDismissDialog
import productdetail.ProductDetailViewModel
import productresponse.SliderProductsResponse
import result.Failure
import result.Success
import result.ApiFailure
import result.RetryResult
import app.mapper2.ModelMapper
import requests.RequestFlows
import kotlinx.coroutines.flow.onEach
import androidx.work.future
import app.precheckout.tutorial.TutorialResponse
import search.PopularSearchRepository
import selection.SelectionController
import settings.SettingsStore
import store.StoreRefreshEvent
import store.StoreViewModel
import summary.SummaryViewModel
import summarycache.FavoriteSummaryCache
import sync.SyncTask
import tutorial.TutorialRepository
import usermapper.UserMapper
import userresponse.UserResponse
import app.wallet.WalletViewModel

// Runs one of several small suspend blocks, chosen by kind, against the given receiver.
class MultiSuspendLambda<R>(
    private val receiver: Any?,
    private val value: Int,
    private val kind: Int,
) : suspend (CoroutineScope) -> R {
    /**
     * Leaves value at 0, so kinds 4 and 28 built this way receive 0 as their resource id or
     * selection.
     */
    constructor(receiver: Any?, kind: Int) : this(receiver, 0, kind)

    /** The form its callers build it in: with the completion of a started coroutine (null, not yet started). */
    constructor(receiver: Any?, completion: Continuation<*>?, kind: Int) : this(receiver, 0, kind)

    /**
     * The final cast to R is erased at runtime, so a caller expecting the wrong type only fails
     * where it first uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope): R = when (kind) {
        0 -> {
            val fragment = receiver as LoadingFragment
            // The dialog is shown only while the fragment is attached and the dialog is not
            // already up, but the cancel and the visibility change below always run.
            if (fragment.isAdded && !fragment.isDetached && !fragment.loadingDialog.isShowing) {
                fragment.loadingDialog.show()
            }
            // If the coroutine is cancelled during this 200 ms wait, delay throws, so the dialog
            // is not cancelled and the root view stays in its previous visibility.
            delay(200L)
            fragment.loadingDialog.cancel()
            fragment.binding.root.visibility = View.VISIBLE
            Unit
        }

        1 -> {
            val state = (receiver as SpringAnimator).animationState as AnimationState<Float, AnimationVector1D>
            // The state animates back to 0f on a spring of stiffness 400 and settles once within
            // 0.5 of the target. With sequentialAnimation set, the animation starts from the
            // state's last frame time rather than waiting for a new frame.
            state.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), sequentialAnimation = true)
            Unit
        }

        2 -> {
            val worker = receiver as CoroutineWorker
            val future = worker.future
            // Any throwable from doWork is stored in the future instead of propagating, so this
            // branch always completes normally with Unit.
            try {
                val result = worker.doWork()
                future.set(result)
            } catch (t: Throwable) {
                future.setException(t)
            }
            Unit
        }

        3 -> {
            (receiver as LaunchViewModel).events.send(LaunchEvent)
            Unit
        }

        4 -> {
            val viewModel = receiver as MessageViewModel
            // value is read as a string resource id. trySend does not suspend, so if the event
            // cannot be accepted at that moment it is dropped.
            viewModel.events.trySend(ShowMessage(viewModel.strings.getString(value)))
            Unit
        }

        5 -> {
            val viewModel = receiver as ProductDetailViewModel
            val productId = viewModel.productId()
            val selected = viewModel.selectedProduct
            // With no selected product, the load falls back to option id 0 and a freshly built
            // ProductBoxUiModel.
            viewModel.loadProduct(productId, selected?.optionId ?: 0L, selected ?: ProductBoxUiModel())
            Unit
        }

        6 -> {
            (receiver as BasketViewModel).events.send(BasketRefreshEvent)
            Unit
        }

        7 -> {
            (receiver as StoreViewModel).events.send(StoreRefreshEvent)
            Unit
        }

        8 -> {
            // The dialog is dismissed only after two full seconds. Cancellation during the wait
            // skips the dismiss.
            delay(2000L)
            (receiver as AutoDismissDialog).dismiss()
            Unit
        }

        9 -> {
            val repository = receiver as TutorialRepository
            // RetryResult keeps its data mapped alongside its status. ApiFailure and Failure pass
            // through unchanged.
            val result = withContext(Dispatchers.IO) { repository.fetchTutorial() }
            // For example, Success holding a TutorialResponse becomes Success holding the mapped
            // tutorial. Data of any other type makes the cast throw ClassCastException.
            when (result) {
                is Success -> Success(ModelMapper.toTutorial(result.data as TutorialResponse))
                is RetryResult -> RetryResult(ModelMapper.toTutorial(result.data as TutorialResponse), result.error)
                is ApiFailure, is Failure -> result
            }
        }

        10 -> {
            val repository = receiver as PopularSearchRepository
            val strings = repository.strings
            val service = repository.service
            // The call runs on the service's own dispatcher, not on the caller's.
            val result = withContext(service.dispatcher) { service.getPopularSearches() }
            // 1015 and 2009 are the component and item type ids of the popular searches block
            if (result is Success) {
                // Each search becomes one item titled by its original query, so two searches yield
                // two items.
                val items = (result.data as PopularSearchesUiModel).popularSearches.map { search ->
                    LcwComponentItem(typeId = 2009, title = LcwText(search.originalQuery))
                }
                LcwComponent(
                    typeId = 1015,
                    mainTitle = LcwText(strings.getString(R.string.popularSearched)),
                    items = ArrayList(items),
                )
            } else {
                // On any non-success result the caller still gets the same titled component, only
                // with an empty item list.
                LcwComponent(
                    typeId = 1015,
                    mainTitle = LcwText(strings.getString(R.string.popularSearched)),
                    items = ArrayList(),
                )
            }
        }

        11 -> {
            val holder = receiver as com.google.firebase.messaging.t_2
            // The cast types of b, c and d are the only thing this branch relies on about the
            // holder.
            val repository = holder.b as FavoriteRepository
            val result = withContext(repository.dispatcher) { repository.getFavoriteOptions() }
            if (result is Success) {
                val favorites = result.data as FavoriteOptionListUiModel
                (holder.c as FavoriteOptionStore).saveFavoriteOptions(favorites.data.map { it.optionId })
                (holder.d as FavoriteCounter).update(favorites.data.size)
            }
            // The unmapped repository result is returned whether or not it succeeded.
            result
        }

        12 -> {
            val task = receiver as FavoriteSyncTask
            val repository = task.repository as FavoriteRepository
            val result = withContext(repository.dispatcher) { repository.getFavoriteSummary() }
            if (result is Success) {
                (task.cache as FavoriteSummaryCache).save((result.data as FavoriteSummary).items)
            }
            // As in kind 11, the cache is written only on Success and the raw result is returned.
            result
        }

        13 -> {
            // Three empty reference cells, starting at null, are handed to the collector so it can
            // keep values across emissions.
            val first = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val second = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val third = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            val observer = receiver as InteractionObserver
            val interactions = (observer.source as InteractionSourceImpl).interactions
            // collect suspends until the interaction flow completes or this coroutine is
            // cancelled.
            interactions.collect(InteractionCollector(first, second, third, observer, 0))
        }

        14 -> {
            GestureActions.run(receiver as PressHandler, null)
            Unit
        }

        15 -> {
            val loop = receiver as FrameLoop
            // Nothing runs until the first frame request arrives.
            loop.frameRequests?.receive()
            // The loop has no exit, so this branch ends only through cancellation or an exception.
            while (true) {
                if (loop.animation != null) {
                    // When an animation is attached, the branch waits for the next frame before
                    // advancing it. After that it blocks again on the next request.
                    withFrameMillis(FrameCallbacks(25))
                    (loop.animation as FrameAnimationImpl?)?.onFrame()
                }
                loop.frameRequests?.receive()
            }
        }

        16 -> {
            val source = receiver as RemoteDataSource
            val mapper = source.mapper as ProductMapper
            val result = withContext(Dispatchers.IO) { source.fetchSliderProducts() }
            // Success and RetryResult both pass their data through mapper.map and then
            // toSliderProducts. The retry error is carried over unchanged.
            when (result) {
                is Success -> Success(ProductMapper.toSliderProducts(mapper.map(result.data as SliderProductsResponse)))
                is RetryResult -> RetryResult(
                    ProductMapper.toSliderProducts(mapper.map(result.data as SliderProductsResponse)),
                    result.error,
                )
                is ApiFailure, is Failure -> result
            }
        }

        17 -> {
            // firstOrNull takes only the first stored snapshot and stops collecting.
            val preferences = (receiver as SettingsStore).dataStore.data.firstOrNull()
            // An empty flow or a null snapshot yields an empty map.
            preferences?.asMap() ?: emptyMap<Any?, Any?>()
        }

        18 -> {
            (receiver as WalletViewModel).emitError(R.string.obremex_sdk_error_invalid_mobile)
            Unit
        }

        19 -> {
            val channel = (receiver as EventQueue).channel as Channel<*>
            // The received element becomes this lambda's result.
            coroutineScope { channel.receive() }
        }

        20 -> {
            val viewModel = receiver as CheckoutViewModel
            val state = viewModel.state
            // The updated state is computed from the current value and written back before
            // readiness is checked.
            val updated = viewModel.stateUpdater.update(state.value)
            state.value = updated
            if (updated.isReady) {
                val flow = RequestFlows.create(viewModel, null, CheckoutStateSource(viewModel, 0), 3)
                // The collection runs in viewModelScope and outlives this lambda. Each invocation
                // that finds the state ready launches one more collector.
                flow.onEach { viewModel.onStateEvent(it) }.launchIn(viewModel.viewModelScope)
            }
            Unit
        }

        21 -> {
            // The timed dialog is dismissed after five seconds, and cancellation during the wait
            // skips the dismiss.
            delay(5000L)
            (receiver as popup.TimedDialog).dismiss()
            Unit
        }

        // Whatever fetch returns is passed straight out as the result.
        22 -> (receiver as SyncTask).client.fetch()

        23 -> {
            (receiver as SummaryViewModel).reload()
            Unit
        }

        24 -> {
            (receiver as MobileNumberViewModel).emitError(R.string.obremex_sdk_error_invalid_mobile)
            Unit
        }

        25 -> {
            val holder = receiver as notificationdata.NotificationSource
            // The notifications arrive as one raw JSON string.
            val raw: String = (holder.b as NotificationDataSource).getNotifications()
            val json = holder.c as Json
            val notifications = json.decodeFromString(ListSerializer(NotificationUiModel.serializer()), raw)
            // The second argument flags an empty list, so a JSON text of [] yields no
            // notifications with the flag true. Malformed text throws out of this branch.
            NotificationListUiModel(notifications, notifications.isEmpty())
        }

        26 -> {
            (receiver as ListingViewModel).load()
            Unit
        }

        27 -> {
            val source = receiver as RemoteDataSource
            val mapper = source.mapper as UserMapper
            // Success and RetryResult both map their UserResponse to the UI model. The other two
            // result kinds are returned unchanged.
            val result = withContext(Dispatchers.IO) { source.fetchUser() }
            when (result) {
                is Success -> Success(mapper.toUiModel(result.data as UserResponse))
                is RetryResult -> RetryResult(mapper.toUiModel(result.data as UserResponse), result.error)
                is ApiFailure, is Failure -> result
            }
        }

        28 -> {
            (receiver as SelectionController).select(value)
            Unit
        }

        else -> {
            // Every kind outside 0 through 28, including negatives, lands here and must have a
            // PointerInputNode receiver.
            val node = receiver as PointerInputNode
            // The node is invoked with its event handler as the extension receiver.
            with(node.eventHandler) { node.invoke() }
            Unit
        }
    } as R
}
