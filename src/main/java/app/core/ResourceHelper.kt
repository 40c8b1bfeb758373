package app.core

import app.checkout.giftcard.DeleteGiftCardRequest
import app.checkout.giftcard.GiftCardResponse
import app.checkout.orderlist.PreCheckoutUiMapper
import app.giftcard.model.TransactionResult
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.data.service.GiftCardService
import insertgiftcard.InsertGiftCardRequest

/**
 * The customer's gift cards as the gift card page (GiftCardTransactionViewModel) lists and deletes
 * them, and as the add-gift-card dialog adds one, on the gift card service.
 */
class ResourceHelper(
    private val giftCardService: GiftCardService,
    private val mapper: PreCheckoutUiMapper,
    /** The app's texts in the chosen language, as the no-stock screens read them. */
    val localizedStrings: LocalizedStrings,
) {
    /** The cards; an unsuccessful reply maps as no data (status false, no cards). */
    suspend fun loadGiftCards(): TransactionResult =
        mapper.mapGiftCards(giftCardService.getGiftCardList().body())

    /** Deletes one card; the reply's status tells whether it went. */
    suspend fun deleteGiftCard(customerGiftCardId: Long): GiftCardResponse? =
        giftCardService.deleteGiftCard(DeleteGiftCardRequest(customerGiftCardId)).body()

    /** Adds a card; the cards after the add, whose error message tells a refused card. */
    suspend fun addGiftCard(cardNumber: String, serialNumber: String): TransactionResult =
        mapper.mapGiftCards(giftCardService.insertGiftCard(InsertGiftCardRequest(cardNumber, serialNumber)).body())
}
