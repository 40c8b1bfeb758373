package app.core

import api.responseResult
import app.checkout.giftcard.DeleteGiftCardRequest
import app.checkout.giftcard.GiftCardResponse
import app.checkout.orderlist.PreCheckoutUiMapper
import api.ApiResult
import app.checkout.wishlist.GetWishListDto
import app.checkout.wishlist.GetWishListRequest
import app.giftcard.model.TransactionResult
import app.locale.LocalizedStrings
import checkout.basket.MultipleAddToShoppingCardRequest
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.GiftCardService
import insertgiftcard.InsertGiftCardRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The customer's gift cards as the gift card page (GiftCardTransactionViewModel) lists and deletes
 * them, and as the add-gift-card dialog adds one, on the gift card service; and a shared wish list
 * as the wish list's use cases (BasketUseCases.getWishList) load it and move it into the basket, on
 * the basket service.
 */
class ResourceHelper(
    private val giftCardService: GiftCardService,
    private val mapper: PreCheckoutUiMapper,
    /** The app's texts in the chosen language, as the no-stock screens read them. */
    val localizedStrings: LocalizedStrings,
    private val basketService: BasketService,
) {
    /** The dispatcher the gift card loads run on (the balance and transaction load flows). */
    @JvmField val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** The cards; an unsuccessful reply maps as no data (status false, no cards). */
    suspend fun loadGiftCards(): TransactionResult =
        mapper.mapGiftCards(giftCardService.getGiftCardList().body())

    /** Deletes one card; the reply's status tells whether it went. */
    suspend fun deleteGiftCard(customerGiftCardId: Long): GiftCardResponse? =
        giftCardService.deleteGiftCard(DeleteGiftCardRequest(customerGiftCardId)).body()

    /** Adds a card; the cards after the add, whose error message tells a refused card. */
    suspend fun addGiftCard(cardNumber: String, serialNumber: String): TransactionResult =
        mapper.mapGiftCards(giftCardService.insertGiftCard(InsertGiftCardRequest(cardNumber, serialNumber)).body())

    /**
     * The gift card account's transactions (the gift card page's check, GiftCardTransactionViewModel's
     * merged block): one result of the load. The service answers for the signed-in customer, so
     * [accountNo] is not sent (the transaction list takes no parameter).
     */
    fun checkGiftCardTransaction(@Suppress("UNUSED_PARAMETER") accountNo: Long?): Flow<ApiResult> = flow {
        emit(result("gift card transactions") { giftCardService.getGiftCardTransactionList() })
    }

    /** A shared wish list's products (its first page). */
    suspend operator fun invoke(wishListId: String): ApiResult =
        result("wish list") { basketService.getWishList(GetWishListRequest(wishListId)) }

    /** Puts a shared wish list's products into the basket: the list is read, then its products are added together. */
    suspend fun addToBasket(wishListId: String): ApiResult = result("add to basket") {
        val wishList = basketService.getWishList(GetWishListRequest(wishListId)).body()
        basketService.multipleAddToShoppingCard(
            MultipleAddToShoppingCardRequest(wishListId, wishList?.getWishList?.let { ArrayList<GetWishListDto?>(it) }),
        )
    }

    private suspend fun result(what: String, call: suspend () -> Response<*>): ApiResult = responseResult("$what request", call)
}
