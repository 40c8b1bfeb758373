/*
 * Bundles nine unrelated three-argument callbacks in one Function3, with kind choosing how state
 * and the three arguments are cast and used. Kinds 0 to 8 are matched explicitly, and any other
 * value is treated as a stylist question option being selected. Arguments a kind does not need are
 * ignored. Kind 0 returns a Boolean, kind 6 returns the measure result and the rest return Unit.
 * Wrong argument types raise a ClassCastException at invoke time.
 */
package app.editor

import androidx.compose.foundation.lazy.layout.k_2
import androidx.compose.foundation.lazy.layout.u_2
import app.checkout.event.BasketEventCallback as BasketAction
import app.checkout.event.BasketFragment
import app.checkout.event.BasketItemDeleteAction as BasketItemAction
import bundles.Bundles
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import home.ImpressionTracker
import input.FieldValue
import layout.MeasurableItem
import layout.MeasureContext
import mathutil.MathUtils
import navargs.ArgType
import navargs.CollectionArgType
import pointer.PointerChange
import lottie.listener.ButtonOrientation
import lottie.listener.PopupDialogFragment
import routing.ParamKind
import routing.RouteBuilder
import selection.DragHandleNode
import serializers.RouteSerializer
import stylist.OptionSelectedEvent
import stylist.QuestionState
import stylist.StylistQuestionFragment
import sync.CoroutineMutex
import kotlinx.coroutines.sync.Semaphore as CoroutineSemaphore
import sync.MutexOwner
import text.TextSpans
import textfield.HandleState
import textfield.SizedNode
import units.LayoutConstraints

class MultiActionHandler(@JvmField val state: Any, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always builds kind 1. The owner is not stored.
     */
    constructor(state: CoroutineMutex, owner: MutexOwner) : this(state, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                state as TextFieldSemanticsNode
                var fromOffset: Int = p1 as Int
                var toOffset: Int = p2 as Int
                val relativeToOriginal: Boolean = p3 as Boolean
                // Unless the offsets are already relative to the original text, both are mapped
                // back through the offset mapping before any check.
                if (!relativeToOriginal) {
                    fromOffset = state.offsetMapping.transformedToOriginal(fromOffset)
                }
                if (!relativeToOriginal) {
                    toOffset = state.offsetMapping.transformedToOriginal(toOffset)
                }
                // A disabled field rejects the request before the current selection is even read.
                if (!state.enabled) {
                    return false
                }
                val selection: Long = state.value.selection
                // The current selection keeps its start in the high 32 bits and its end in the low
                // 32. Asking again for the same 2..5 returns false and sends no new value.
                if (fromOffset == (selection shr 32).toInt() && toOffset == (selection and 0xFFFFFFFFL).toInt()) {
                    return false
                }
                // Any offset below 0 or past the text length hides the toolbar and handles and
                // fails. For a 5-character text, a request for 2..7 returns false.
                if (Math.min(fromOffset, toOffset) < 0 || Math.max(fromOffset, toOffset) > state.value.annotatedText.text.length) {
                    state.selectionManager.setShowFloatingToolbar(false)
                    state.selectionManager.setHandleState(HandleState.None)
                    return false
                }
                // Collapsed or original-relative selections hide the toolbar and handles. A real
                // range in transformed offsets enters selection mode instead.
                if (relativeToOriginal || fromOffset == toOffset) {
                    state.selectionManager.setShowFloatingToolbar(false)
                    state.selectionManager.setHandleState(HandleState.None)
                } else {
                    state.selectionManager.enterSelectionMode(true)
                }
                // The new value keeps the same text, packs the new range and carries no
                // composition.
                state.fieldState.onValueChange.invoke(
                    FieldValue(
                        state.value.annotatedText,
                        TextSpans.pack(fromOffset, toOffset),
                        null
                    )
                )
                return true
            }
            1 -> {
                val mutex: CoroutineMutex = state as CoroutineMutex
                // Clears the recorded owner before unlocking with a null owner. All three
                // arguments are ignored.
                CoroutineMutex.ownerUpdater.set(mutex, null)
                mutex.unlock(null)
                return Unit
            }
            2 -> {
                (state as CoroutineSemaphore).release()
                return Unit
            }
            3 -> {
                // The navigation library's route builder (com.google.firebase.messaging.t_2 is another class under that name).
                state as RouteBuilder
                val index: Int = p1 as Int
                val argName: String = p2 as String
                val navType: ArgType = p3 as ArgType
                // An argument is a path parameter only when its type is not a collection and the
                // serializer marks the element at that index as required. Everything else becomes
                // a query parameter.
                val isPathParam: Boolean = navType !is CollectionArgType && !(state.c as RouteSerializer).descriptor.isElementOptional(index)
                return when (if (isPathParam) ParamKind.PATH else ParamKind.QUERY) {
                    ParamKind.PATH -> {
                        // A required argument named id adds "/{id}" to the builder's string. A
                        // query argument instead hands the name and "{id}" to state.h.
                        val segment = "{$argName}"
                        state.d = (state.d as String) + "/" + segment
                        Unit
                    }
                    ParamKind.QUERY -> {
                        state.h(argName, "{$argName}")
                        Unit
                    }
                }
            }
            4 -> {
                state as DragHandleNode
                val change: PointerChange = p2 as PointerChange
                // Only the pointer change's position is used. The first and third arguments are
                // ignored.
                state.observer.onDrag(change.position)
                return Unit
            }
            5 -> {
                val pairs = arrayOfNulls<Pair<String, Any?>>(1)
                state as BasketFragment
                val shoppingCartItem: ShoppingCartItemUiModel = p1 as ShoppingCartItemUiModel
                // The item, removal value and source are captured by the button lambdas, so the
                // delete actions are built only when a button is pressed.
                val removeAction: Long = p2 as Long
                val source: String = p3 as String
                val title: String = state.stringResourceManager.getString(R.string.removeFromBasket)
                val deleteMessage: String = state.stringResourceManager.getString(R.string.delete)
                val deleteAndAddToFavoritesMessage: String = state.stringResourceManager.getString(R.string.deleteAndAddToFavorites)
                val orientation = ButtonOrientation.VERTICAL
                // The title stands as the popup's text, a plain delete on the negative button and the
                // delete with a favourite on the positive one (primary, kind 0 of the delete action).
                val args = PopupDialogArgs(
                    description = title,
                    negativeButtonText = deleteMessage,
                    positiveButtonText = deleteAndAddToFavoritesMessage,
                    buttonOrientation = orientation,
                    topImage = R.drawable.ic_pop_up_black_warning,
                    secondaryStartImage = null,
                )
                val popupDialogFragment = PopupDialogFragment()
                // The dialog reads its arguments under the key POPUP_DIALOG_ARGS. The key must
                // match what PopupDialogFragment looks up.
                pairs[0] = Pair("POPUP_DIALOG_ARGS", args)
                popupDialogFragment.arguments = Bundles.of(pairs)
                // Dismissing runs basket callback kind 15. The positive and negative buttons run
                // the item delete action with kinds 0 and 1.
                popupDialogFragment.dismissCallback = { BasketAction(state, 15)() }
                popupDialogFragment.positiveCallback = { BasketItemAction(state, removeAction, shoppingCartItem, source, 0).invoke() }
                popupDialogFragment.negativeCallback = { BasketItemAction(state, removeAction, shoppingCartItem, source, 1).invoke() }
                // Shown through the fragment's child fragment manager, so the dialog belongs to
                // this fragment.
                popupDialogFragment.show(state.childFragmentManager, "PopupDialog")
                return Unit
            }
            6 -> {
                state as SizedNode
                val scope: MeasureContext = p1 as MeasureContext
                val measurable: MeasurableItem = p2 as MeasurableItem
                val constraints: LayoutConstraints = p3 as LayoutConstraints
                // The node's size packs width in the high 32 bits and height in the low 32.
                val size: Long = state.size
                val value: Long = constraints.value
                val minWidth: Int = LayoutConstraints.minWidth(value)
                val packed: Long = constraints.value
                // The child is measured at the node's size pulled into the incoming bounds. A
                // 300x50 size under width 0..200 and height 60..100 is measured at 200x60.
                val placeable = measurable.measure(
                    LayoutConstraints.create(
                        MathUtils.clampInt((size shr 32).toInt(), minWidth, LayoutConstraints.maxWidth(packed)),
                        0,
                        MathUtils.clampInt((size and 0xFFFFFFFFL).toInt(), LayoutConstraints.minHeight(packed), LayoutConstraints.maxHeight(packed)),
                        0,
                        10,
                        value
                    )
                )
                // The reported layout size is the placeable's measured size, not the node's own
                // size.
                return scope.layout(placeable.width, placeable.height, emptyMap(), k_2(placeable, 5))
            }
            7 -> {
                val handler: u_2 = state as u_2
                // The throwable may be null, and it is forwarded as is.
                val error: Throwable? = p1 as Throwable?
                handler.invoke(error)
                return Unit
            }
            8 -> {
                state as ImpressionTracker
                val visibleItemIndex: Int = p1 as Int
                val layoutMapIndex: Int = p2 as Int
                val component: ComponentUiModel = p3 as ComponentUiModel
                // Guards the index into the component's items. With 3 items, layoutMapIndex 3 is
                // skipped and nothing is tracked.
                if (layoutMapIndex < component.items.size) {
                    state.track(visibleItemIndex, layoutMapIndex, component, ImpressionTracker.componentId(component))
                }
                return Unit
            }
            else -> {
                state as StylistQuestionFragment
                val option: BaseQuestionOptionUiModel = p1 as BaseQuestionOptionUiModel
                // The second argument is ignored. The event takes the question id from the current
                // UI state, which must be a QuestionState or the cast throws.
                val selected: Boolean = p3 as Boolean
                state.questionViewModel().onEvent(
                    OptionSelectedEvent(
                        option,
                        (state.questionViewModel().uiState.flow.value as QuestionState).questionId,
                        selected
                    )
                )
                return Unit
            }
        }
    }
}
