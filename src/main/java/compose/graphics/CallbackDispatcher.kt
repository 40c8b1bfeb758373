/*
 * Runs one single-argument callback chosen by caseIndex, and casts the argument and the two
 * captured objects, receiver and extra, to the types that case expects. Indexes 0 to 23 each have
 * their own case, and any other value falls to the story-group branch. The cases cover layer
 * placement, login activity results, future completion, typeface loading, ruler recording, popup
 * positioning, product analytics, registering component callbacks, setting up and tearing down
 * text-input sessions, removing frame callbacks, focus search, composition content, story layer
 * maps and views, file-change signalling, queue shutdown and choosing the next story group. All
 * three fields are read-only, so every change happens on the captured objects, and a mismatched
 * capture fails at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package compose.graphics

import app.checkout.address.ActionSuspendLambda
import actors.QueueActor
import com.fentavio.peltedor.analytics.PeltedorEvent
import tracking.PeltedorTracker
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.Choreographer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.runtime.State
import androidx.compose.ui.layout.b_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import channels.BufferedQueue
import channels.ChannelResultBox
import channels.FailedResult
import channels.ProducerHandle
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.facebook.login.LoginFragment
import androidx.compose.runtime.internal.composableLambdaInstance
import contexts.EmptyContext
import kotlinx.coroutines.Deferred as DeferredValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import coroutines.FailureState
import coroutines.Scope
import futures.FutureCompleter
import app.peltedor.video.VisibleGroupLoader as GroupSelection
import inputs.PlatformInput
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import layout.InsetsRulerPair
import layout.InsetsSnapshot
import layout.PlaceableItem
import layout.Placement
import layout.RectRulers
import layout.RulerOwner
import layout.RulerValues
import layoutnode.BridgeCallback
import layoutnode.RulerScope
import layoutnode.WeakNodeRef
import listutil.ListAccess
import platform.CompletionCallback
import platform.CompositionContentLambda
import platform.ConfigurationCallbacks
import platform.FrameAwaiter
import platform.InputSessionHolder
import platform.LifecycleComposition
import platform.MainThreadDispatcher
import platform.TextInputBridge
import platform.TrimMemoryCallbacks
import platform.ViewIdMatcher
import platform.ViewSearch
import platform.ViewTreeOwners
import popups.PopupDisposeHandle
import popups.PopupHostView
import popups.PopupPlacementProvider
import productviews.ProductArrayFiller
import productviews.ProductListView
import app.util7.ViewHelpers
import sendblocks.BlockingSend
import storage.UpdateMessage
import app.reels.StoryGroupRecyclerView as StoryGroupPager
import storylayers.StoryLayerContainer
import app.peltedor.model.StoryGroupItem as StoryGroup
import app.peltedor.model.StoryLayerItem as StoryLayer
import storyviews.IndexedLayerView
import storyviews.PositionedLayerView
import app.dispatch8.StoryLayerView
import styling.StyledLabel
import textinput.RequestSlot
import ui.font.AsyncTypefaceLoader as TypefaceLoader
import ui.font.TypefaceRequest
import typography.FontSpec
import units.IntOffsets
import util.Extensions

/**
 * Dispatches a callback by case index. The receiver and extra values
 * are the two captured objects.
 */
class CallbackDispatcher(
    val caseIndex: Int,
    val receiver: Any?,
    val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Most cases return Unit. Cases 7, 10, 11 and 12 return a newly built object, and case 16
     * returns a Boolean.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> {
            Placement.placeAt(arg as Placement, receiver as PlaceableItem, (extra as LayerBlockModifier).layerBlock)
            Unit
        }
        1 -> {
            // This is the same as case 0, except that the layer block comes from a
            // SimpleLayerModifier.
            Placement.placeAt(arg as Placement, receiver as PlaceableItem, (extra as SimpleLayerModifier).layerBlock)
            Unit
        }
        2 -> {
            val result = arg as ActivityResult
            val resultCode = result.resultCode
            // -1 is Activity.RESULT_OK. Only an OK result is passed to the login client, and any
            // other result code finishes the host activity.
            if (resultCode == -1) {
                (receiver as LoginFragment).loginClient.onActivityResult(ViewHelpers.computeOffset(1), resultCode, result.data)
            } else {
                (extra as FragmentActivity).finish()
            }
            Unit
        }
        3 -> {
            val error = arg as Throwable?
            val completer = receiver as FutureCompleter
            // A null error means the Deferred completed normally. getCompleted throws while the
            // deferred is still active, so this case must only run after completion.
            if (error != null) {
                if (error is CancellationException) {
                    // The completer is marked settled even if the cancel fails, but its references
                    // are cleared only when cancel(true) reports success.
                    completer.settled = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    // Any failure that is not a cancellation becomes the completer's exception.
                    completer.setException(error)
                }
            } else {
                completer.set((extra as DeferredValue<*>).getCompleted())
            }
            Unit
        }
        4 -> {
            val typeface = arg as Typeface
            // A new main-dispatcher scope runs the label update on the main thread and does not
            // link it to any caller's job.
            CoroutineScope(Dispatchers.Main).launch(
                block = ActionSuspendLambda(
                    receiver as StyledLabel,
                    typeface,
                    extra as FontSpec,
                    null,
                    18,
                ) as suspend CoroutineScope.() -> Unit,
            )
            Unit
        }
        5 -> {
            val scope = arg as RulerScope
            val owner = receiver as RulerOwner
            // Nothing is recorded, and the scope is not marked active, unless the owner has at
            // least one active ruler.
            if (owner.rulerState.activeRulers.count() > 0) {
                scope.active = true
                val node = scope.node
                val coordinates = node.coordinates()
                // Only while the scope's position equals this constant are the node's root
                // position and size captured into the scope.
                if (IntOffsets.equal(scope.position, 9223372034707292159L)) {
                    scope.position = Extensions.roundToIntOffset(coordinates.localToRoot(0L))
                    scope.size = coordinates.size()
                }
                node.layoutDelegate().rulerLines.invalidate()
                val coordinatesSize = coordinates.size()

                val insetValues = (extra as RulerValues).insetValues
                // The size packs the width into the high 32 bits and the height into the low 32
                // bits. For example, 0x00000064000000C8 gives width 100 and height 200.
                val width = (coordinatesSize shr 32).toInt()
                val height = (coordinatesSize and 0xffffffffL).toInt()

                for (kind in b_2.b) {
                    // The map must hold a snapshot for every kind in b_2.b, or the non-null
                    // assertion throws.
                    val snapshot = insetValues.get(kind)!! as InsetsSnapshot
                    val rulerPair = kind as InsetsRulerPair
                    b_2.a(
                        scope,
                        rulerPair.current,
                        snapshot.currentInsets,
                        width,
                        height,
                    )
                    // The current and maximum rulers are always written, while the source and
                    // target rulers are written only while the visible state is true.
                    if ((snapshot.visibleState as State<*>).value as Boolean) {
                        b_2.a(scope, snapshot.sourceRulers, snapshot.sourceInsets, width, height)
                        b_2.a(scope, snapshot.targetRulers, snapshot.targetInsets, width, height)
                    }
                    b_2.a(
                        scope,
                        rulerPair.maximum,
                        snapshot.maximumInsets,
                        width,
                        height,
                    )
                }

                if (owner.rulerState.rectStates.isNotEmpty()) {
                    val rectStates = owner.rulerState.rectStates
                    val content = rectStates.content
                    val count = rectStates.size
                    for (index in 0 until count) {
                        val state = content[index] as MutableState<*>
                        // Rect states and rulers are paired by index, so rulers needs at least as
                        // many entries as rectStates.
                        val rulers = owner.rulerState.rulers[index] as RectRulers

                        val rect = state.value as Rect

                        // The four edges of the rect are recorded on the matching rulers.
                        scope.record(rulers.left(), rect.left)
                        scope.record(rulers.top(), rect.top)
                        scope.record(rulers.right(), rect.right)
                        scope.record(rulers.bottom(), rect.bottom)
                    }
                }
            }
            Unit
        }
        6 -> {
            val typeface = arg as Typeface
            val loader = receiver as TypefaceLoader
            (loader.scope.value as Scope).launch(
                block = ActionSuspendLambda(
                    loader,
                    typeface,
                    extra as TypefaceRequest,
                    null,
                    29,
                ) as suspend CoroutineScope.() -> Unit,
            )
            Unit
        }
        7 -> {
            val popup = receiver as PopupHostView
            // The popup is repositioned at once with the new provider, and the returned handle is
            // the result of this case.
            popup.setPositionProvider(extra as PopupPlacementProvider)
            popup.updatePosition()
            PopupDisposeHandle()
        }
        8 -> {
            val item = arg as STRProductItem
            val productView = receiver as ProductListView
            val tracker = productView.tracker
            val event = PeltedorEvent.ProductSelected
            val group = productView.peltedorGroupItem
            val story = ProductListView.currentStory(productView)
            val cart = productView.cart
            @Suppress("UNCHECKED_CAST")
            val arrayFiller = ProductArrayFiller(item, productView, 3) as (JsonArrayBuilder) -> Unit
            val payload = buildJsonObject {
                put("products", buildJsonArray(arrayFiller))
            }
            // The event carries the view's group, current story and cart together with extra's
            // story layer.
            PeltedorTracker.trackEvent(
                tracker,
                event,
                group,
                story,
                extra as StoryLayer,
                null,
                payload,
                null,
                null,
                null,
                cart,
                null,
                1488,
            )
            Unit
        }
        9 -> {
            val arrayBuilder = arg as JsonArrayBuilder
            val cartItem = receiver as STRCartItem?
            val config = (extra as ProductListView).config
            // One object is appended on every call, and it stays empty when the cart item or its
            // product is null.
            arrayBuilder.add(
                buildJsonObject {
                    if (cartItem != null) {
                        val item = cartItem.item
                        if (item != null) {
                            val quantity = cartItem.quantity
                            item.serialize(this, config.language, config.country, quantity)
                        }
                    }
                },
            )
            Unit
        }
        10 -> {
            val context = receiver as Context
            val applicationContext = context.applicationContext
            val callbacks = extra as ConfigurationCallbacks
            // The callbacks are registered on the application context, while the returned b1_2
            // object is built from the original context.
            applicationContext.registerComponentCallbacks(callbacks)
            b1_2(3, context, callbacks)
        }
        11 -> {
            val context = receiver as Context
            val applicationContext = context.applicationContext
            val callbacks = extra as TrimMemoryCallbacks
            // This is the same as case 10, but with trim-memory callbacks and 4 as the first b1_2
            // argument.
            applicationContext.registerComponentCallbacks(callbacks)
            b1_2(4, context, callbacks)
        }
        // The text-input bridge is wrapped in a BridgeCallback and handed to a new session holder
        // for the platform input.
        12 -> InputSessionHolder(receiver as PlatformInput, BridgeCallback(extra as TextInputBridge, 10))
        13 -> {
            val holder = receiver as InputSessionHolder
            // Under the holder's lock, it is marked disposed. Then each slot that is still
            // reachable has its pending request disposed and cleared, slots whose weak reference
            // was collected are skipped, and the list is emptied.
            synchronized(holder.lock) {
                holder.disposed = true
                val sessions = holder.sessions
                val content = sessions.content
                val size = sessions.size
                for (index in 0 until size) {
                    val slot = (content[index] as WeakNodeRef).get() as RequestSlot?
                    if (slot != null) {
                        val request = slot.pending
                        if (request != null) {
                            slot.dispose(request)
                            slot.pending = null
                        }
                    }
                }
                holder.sessions.clear()
            }
            // The bridge state is reset only after the lock is released: the current value is
            // cleared and its commands are cancelled.
            val state = (extra as TextInputBridge).state
            state.current.set(null)
            state.commands.cancel()
            Unit
        }
        14 -> {
            val dispatcher = receiver as MainThreadDispatcher
            val awaiter = extra as FrameAwaiter
            // frameCallbacks is changed only while holding the dispatcher's lock.
            synchronized(dispatcher.lock) {
                dispatcher.frameCallbacks.remove(awaiter)
            }
            Unit
        }
        15 -> {
            (receiver as AndroidUiFrameClock).choreographer.removeFrameCallback(extra as FrameAwaiter)
            Unit
        }
        16 -> {
            var view = arg as View
            val root = receiver as View
            val nextFocusForwardId = view.nextFocusForwardId
            // The match is the view whose id equals the argument's nextFocusForwardId.
            val matcher = ViewIdMatcher(nextFocusForwardId, 1)
            var previous: View? = null
            var found: View? = null
            // Searches upwards from the view until the target is found or the root is reached
            while (true) {
                // The search starts at the argument's subtree and climbs one parent at a time. It
                // stops at a match, at the root, or at a parent that is not a View, and passes the
                // child it just left as previous.
                val candidate = ViewSearch.findDescendant(view, matcher, previous)
                if (candidate == null && view !== root) {
                    val parent = view.parent
                    if (parent != null && parent is View) {
                        previous = view
                        view = parent
                        continue
                    }
                } else {
                    found = candidate
                }
                break
            }
            // The result is true only when the found view is extra itself. If nothing is found,
            // the result is true only when extra is null.
            found === extra
        }
        17 -> {
            val owners = arg as ViewTreeOwners
            val content = extra as Function2<*, *, *>
            val composition = receiver as LifecycleComposition
            // A disposed composition ignores new content. The first call stores the lifecycle and
            // starts observing it. Later calls apply the content right away only once the
            // lifecycle has reached at least CREATED; otherwise only lastContent changes.
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                composition.lastContent = content
                if (composition.addedToLifecycle == null) {
                    composition.addedToLifecycle = lifecycle
                    lifecycle.addObserver(composition)
                } else if ((lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                    val original = composition.original
                    val contentLambda = CompositionContentLambda(composition, content, 1)
                    original.B(composableLambdaInstance(1330788943, true, contentLambda))
                }
            }
            Unit
        }
        18 -> {
            val map = arg as MutableMap<Any?, Any?>
            val layer = receiver as StoryLayer
            // The view stored for the layer is released and detached, and then the key is removed
            // whether or not a view was there.
            val layerView = map[layer.layerId] as StoryLayerView?
            if (layerView != null) {
                val container = extra as StoryLayerContainer
                layerView.release()
                container.removeView(layerView)
            }
            map.remove(layer.layerId)
            Unit
        }
        19 -> {
            (arg as MutableMap<Any?, Any?>).put((receiver as StoryLayer).layerId, extra as StoryLayerView)
            Unit
        }
        20 -> {
            // The position can be any Number and is narrowed to Int, while case 21 passes a
            // nullable Int straight through.
            val position = (arg as Number).toInt()
            (receiver as StoryLayerContainer).attachLayer(extra as IndexedLayerView, position, true)
            Unit
        }
        21 -> {
            val position = arg as Int?
            (receiver as StoryLayerContainer).attachLayer(extra as PositionedLayerView, position, true)
            Unit
        }
        22 -> {
            // The case acts only when the name in the argument equals the receiver file's name,
            // and it tries a non-blocking send first.
            if (arg as String == (receiver as File).name) {
                val producer = extra as ProducerHandle
                val sendResult = producer.channel.trySend(Unit)
                // Falls back to a blocking send when the channel did not take the element
                if (sendResult is FailedResult) {
                    // runBlocking holds the calling thread until the send block finishes.
                    val sendBlock = BlockingSend(producer, null, 24)
                    (CoroutineBuilders.runBlocking(EmptyContext, sendBlock) as ChannelResultBox).holder
                }
            }
            Unit
        }
        23 -> {
            val error = arg as Throwable?
            (receiver as CompletionCallback).invoke(error)
            val queue = (extra as QueueActor).messageQueue as BufferedQueue
            queue.closeOrCancel(error, false)
            // Fails every update still waiting in the queue
            var delivered: Unit?
            do {
                // The loop ends as soon as getOrNull yields null.
                val message = ChannelResultBox.getOrNull(queue.tryReceive())
                if (message != null) {
                    val ack = (message as UpdateMessage).ack
                    // When the error is null, the pending update is failed with a
                    // CancellationException instead.
                    val cause = error
                        ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    ack.makeCompleting(FailureState(cause, false))
                    delivered = Unit
                } else {
                    delivered = null
                }
            } while (delivered != null)
            Unit
        }
        else -> {
            val storyGroup = arg as StoryGroup?
            val pager = receiver as StoryGroupPager
            // The group's view is reset, and the player selection is cleared if it held this
            // group. A null group matches a selection whose current group is missing or has a null
            // id.
            StoryGroupPager.findGroupView(pager, storyGroup)?.reset()
            val selection = StoryGroupPager.videoPlayerOf(pager)
            val groupId = storyGroup?.groupId
            if (groupId == selection.currentGroup?.groupId) {
                selection.clear()
            }
            // The selection is read again because it may have been cleared just above.
            val currentSelection = StoryGroupPager.videoPlayerOf(pager)
            val groups = StoryGroupPager.visibleItemsOf(pager)
            // Only groups with a cover video take part in choosing the next one.
            val available = groups?.filter { (it as StoryGroup).iconVideoUrl != null }
            val lastId = available?.let { list -> (ListAccess.lastOrNull(list) as StoryGroup?)?.groupId }
            var next: StoryGroup? = null
            // With available groups [A, B, C], a current group of C matches the last id and wraps
            // to A. A current group of B gives index 1 and then C. A current group that is not in
            // the list gives index -1, so element 0, which is A.
            if (lastId == currentSelection.currentGroup?.groupId) {
                if (available != null) {
                    next = ListAccess.first(available) as StoryGroup?
                }
            } else {
                val currentIndex = available?.indexOfFirst { item ->
                    (item as StoryGroup).groupId == currentSelection.currentGroup?.groupId
                } ?: -1
                val following = available?.let { list ->
                    Extensions.elementOrNull(list, currentIndex + 1) as StoryGroup?
                }
                // Going past the end of the list also falls back to the first available group, and
                // a null list leaves next null.
                if (following == null) {
                    if (available != null) {
                        next = ListAccess.first(available) as StoryGroup?
                    }
                } else {
                    next = following
                }
            }
            (extra as GroupSelection).update(next, StoryGroupPager.visibleItemsOf(pager))
            Unit
        }
    }
}
