package app.worker2

import app.coroutines.Basket
import app.coroutines.State2
import checkout.basket.ChangeGiftBoxGiftNoteRequest
import com.lcw.feature.checkout.data.service.BasketService
import dagger.Lazy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The basket kept in step with the server: the number of items, for the bottom bar's badge, and the
 * basket's gift box and note as BasketFlows changes them.
 */
class SyncScope(private val basketService: Lazy<BasketService>) {
    private val counts = MutableSharedFlow<Int>(replay = 1)
    val eventQueue: SharedFlow<Int> = counts

    /** The basket now holds [value] items: the badge shows it. */
    fun updateBasketCount(value: Int) {
        counts.tryEmit(value)
    }

    /** Sets the basket's gift box ([giftBoxCardId], [quantity]) and gift note; the basket after it. */
    suspend fun applyBasket(refreshGiftServices: Boolean?, quantity: Int?, giftBoxCardId: Long?, giftNote: String?): State2<Basket?> {
        val response = basketService.get().changeGiftBoxNote(
            ChangeGiftBoxGiftNoteRequest(description = giftNote, productId = giftBoxCardId, quantity = quantity, isGiftable = refreshGiftServices),
        )
        return if (response.isSuccessful) State2.Success(response.body())
        else State2.Error(IllegalStateException("changeGiftBoxGiftNote failed: HTTP ${response.code()}"))
    }
}
