/*
 * Runs a gift card continuation on the IO dispatcher and turns its raw data into a UI model chosen
 * by variant: 0 maps gift cards, 1 maps a checkout detail, 2 maps a transaction statement, and any
 * other value builds illuminating content. In every branch Success and RetryResult get the mapped
 * value, a retry keeps the inner error, and Failure and ApiFailure are returned as they are.
 */
package app.checkout.address3

import app.checkout.orderlist.PreCheckoutUiMapper
import app.giftcard.buy.GetGiftCardModelResponse
import app.giftcard.buy.GetIlluminatingResponse
import app.giftcard.model.IlluminatingContentUiModel
import app.checkout.giftcard.GiftCardResponse
import app.checkout.giftcard.GiftCardTransactionsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import shop.tolook.VelneRioSource

class ResponseMapper(
    private val variant: Int,
    private val source: VelneRioSource
) {
    suspend operator fun invoke(): ApiResult<Any?> {
        val inner = withContext(Dispatchers.IO) {
            // The continuation runs once before the variant is checked; source goes in as both of
            // its first two arguments, together with this variant.
            GiftCardContinuation(source, source, variant)()
        }
        return when (variant) {
            0 -> { // TransactionResult
                // Variants 0 and 2 cast source.mapper to PreCheckoutUiMapper before the result is
                // inspected, so a mapper of another type throws ClassCastException even when inner
                // is a Failure.
                val mapper = source.mapper as PreCheckoutUiMapper
                when (inner) {
                    is Success -> Success(
                        mapper.mapGiftCards(inner.data as GiftCardResponse)
                    )
                    is RetryResult -> RetryResult(
                        mapper.mapGiftCards(inner.data as GiftCardResponse),
                        inner.error
                    )
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
            1 -> { // GetGiftCardUiModel
                // Variant 1 calls mapCheckoutDetail through the PreCheckoutUiMapper name rather
                // than through source.mapper, so it needs no cast of the mapper.
                when (inner) {
                    is Success -> Success(
                        PreCheckoutUiMapper.mapCheckoutDetail(inner.data as GetGiftCardModelResponse)
                    )
                    is RetryResult -> RetryResult(
                        PreCheckoutUiMapper.mapCheckoutDetail(inner.data as GetGiftCardModelResponse),
                        inner.error
                    )
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
            2 -> { // GiftCardTransactionListUiModel
                val mapper = source.mapper as PreCheckoutUiMapper
                when (inner) {
                    is Success -> Success(
                        mapper.mapStatement(inner.data as GiftCardTransactionsResponse)
                    )
                    is RetryResult -> RetryResult(
                        mapper.mapStatement(inner.data as GiftCardTransactionsResponse),
                        inner.error
                    )
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
            else -> { // IlluminatingContentUiModel
                when (inner) {
                    is Success -> {
                        // The data is cast as nullable, so a null body or null content becomes an
                        // empty content string instead of an error; for example, a Success with
                        // null data yields an IlluminatingContentUiModel with empty content.
                        val body = inner.data as GetIlluminatingResponse?
                        Success(IlluminatingContentUiModel(body?.content.orEmpty()))
                    }
                    is RetryResult -> {
                        val body = inner.data as GetIlluminatingResponse?
                        RetryResult(
                            IlluminatingContentUiModel(body?.content.orEmpty()),
                            inner.error
                        )
                    }
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
        }
    }
}
