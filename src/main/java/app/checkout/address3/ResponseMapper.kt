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

/**
 * The variant picks both which GiftCardContinuation runs and how its value is mapped, so the two
 * must always agree. Values above 2 or below 0 fall to the illuminating content branch.
 */
class ResponseMapper(
    private val variant: Int,
    private val source: VelneRioSource
) {
    suspend operator fun invoke(): ApiResult {
        val inner = withContext(Dispatchers.IO) {
            // The continuation always runs on the IO dispatcher, whatever the caller's context.
            GiftCardContinuation(source, source, variant)()
        }
        return when (variant) {
            0 -> { // TransactionResult
                val mapper = source.mapper
                // Only Success and RetryResult values are mapped, and a retry keeps its
                // errorDetail. Failure and ApiFailure pass through unchanged.
                when (inner) {
                    is Success -> Success(
                        mapper.mapGiftCards(inner.value as GiftCardResponse)
                    )
                    is RetryResult -> RetryResult(
                        mapper.mapGiftCards(inner.value as GiftCardResponse),
                        inner.errorDetail
                    )
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
            // This branch maps with the static PreCheckoutUiMapper, not source.mapper.
            1 -> { // GetGiftCardUiModel
                when (inner) {
                    is Success -> Success(
                        PreCheckoutUiMapper.mapCheckoutDetail(inner.value as GetGiftCardModelResponse)
                    )
                    is RetryResult -> RetryResult(
                        PreCheckoutUiMapper.mapCheckoutDetail(inner.value as GetGiftCardModelResponse),
                        inner.errorDetail
                    )
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
            2 -> { // GiftCardTransactionListUiModel
                val mapper = source.mapper
                when (inner) {
                    is Success -> Success(
                        mapper.mapStatement(inner.value as GiftCardTransactionsResponse)
                    )
                    is RetryResult -> RetryResult(
                        mapper.mapStatement(inner.value as GiftCardTransactionsResponse),
                        inner.errorDetail
                    )
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
            else -> { // IlluminatingContentUiModel
                when (inner) {
                    is Success -> {
                        // The cast is nullable, so a null body or null content becomes empty
                        // content rather than throwing.
                        val body = inner.value as GetIlluminatingResponse?
                        Success(IlluminatingContentUiModel(body?.content.orEmpty()))
                    }
                    is RetryResult -> {
                        val body = inner.value as GetIlluminatingResponse?
                        RetryResult(
                            IlluminatingContentUiModel(body?.content.orEmpty()),
                            inner.errorDetail
                        )
                    }
                    is Failure -> inner
                    is ApiFailure -> inner
                }
            }
        }
    }
}
