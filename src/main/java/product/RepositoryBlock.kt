package product

import app.checkout.coroutines.ProductDetailRepository
import app.checkout.coroutines.RetryAction
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import app.remote.SuspendCallTask
import gesture.DragConfig
import gesture.DragState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import product.data.dto.AddToCartRequestDto
import repository.QueryRepository

/**
 * Puts one of a product's size in the basket (the product detail service's add to shopping cart,
 * which ProductDetailRepository holds), as the add-to-cart flow (app.checkout.remote.
 * CheckoutCoroutine kind 3) runs it on IO: the size's product id, its model's id and its colour's
 * option id. The answer (the basket's new item count) is mapped the way SuspendCallTask maps its
 * calls. Its other forms are the sign-in's basket load (CheckoutCoroutine kind 28) and, kind 2, a
 * drag in a pointer input scope (CheckoutCoroutine kind 9).
 */
class RepositoryBlock private constructor(
    private val repository: Any,
    private val arguments: List<Any?>,
    /** The case its caller names (0, the add-to-cart retry events); -1 for the basket load. */
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        @Suppress("UNUSED_PARAMETER") dataSource: ProductDetailRepository,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        repository: ProductDetailRepository,
        productId: Long?,
        modelId: Long?,
        optionId: Long?,
        kind: Int,
    ) : this(repository, listOf(productId, modelId, optionId), kind)

    /**
     * The signed-in customer's basket (its "basket" call): the customer's id, the customer's key and
     * the basket's id kept from the last load, and the holder's text.
     */
    constructor(
        repository: QueryRepository,
        customerId: String,
        customerKey: String?,
        basketId: String?,
        text: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) : this(repository, listOf(customerId, customerKey, basketId, text), -1)

    /**
     * Kind 2: each gesture's drag, along the config's axis, moves the state's offset and is handed
     * to [onDrag] change by change; it runs until the scope is cancelled.
     */
    constructor(
        pointerScope: PointerInputScope,
        onDrag: (Any?) -> Any?,
        state: DragState,
        config: DragConfig,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        kind: Int,
    ) : this(pointerScope, listOf(onDrag, state, config), kind)

    @Suppress("UNCHECKED_CAST")
    private suspend fun trackDrags(): Nothing {
        val onDrag = arguments[0] as (Any?) -> Any?
        val state = arguments[1] as DragState
        val orientation = (arguments[2] as DragConfig).orientation
        (repository as PointerInputScope).awaitEachGesture {
            val down = awaitFirstDown()
            state.isDragging = true
            val onChange = { change: PointerInputChange ->
                val delta = change.positionChange()
                change.consume()
                state.offset += delta
                onDrag(delta)
                Unit
            }
            when (orientation) {
                Orientation.Horizontal -> horizontalDrag(down.id, onChange)
                Orientation.Vertical -> verticalDrag(down.id, onChange)
                null -> drag(down.id, onChange)
            }
            state.isDragging = false
        }
        awaitCancellation()
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 2) {
            trackDrags()
        }
        if (kind == -1) {
            return (repository as QueryRepository).call("basket", *arguments.toTypedArray())
        }
        val response = try {
            (repository as ProductDetailRepository).productDetailServiceProvider.get().addToCart(
                AddToCartRequestDto(
                    productId = arguments[0] as Long?,
                    modelId = arguments[1] as Long?,
                    optionId = arguments[2] as Long?,
                ),
            )
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }
}
