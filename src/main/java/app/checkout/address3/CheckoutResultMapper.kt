/*
 * Runs one checkout request, chosen by caseIndex, on the IO dispatcher through CheckoutApiCall and
 * turns its raw response data into a UI model picked by the same index. Success and RetryResult go
 * through the same index-to-mapper conversion, and the retry keeps its errorCode. Failure and
 * every other state are returned as they are. Each cast assumes the data has the type that the
 * same caseIndex produces in CheckoutApiCall.
 */
package app.checkout.address3

import app.basket.mapper.CheckoutMapper
import app.basket.mapper.CheckoutModelMapper
import app.fenrilix.FenriLixResponse
import app.serializer.CreateObremexResponse
import checkout.creditcard2.CreditCardWVResponse
import com.lcw.feature.checkout.domain.model.checkout.obremex.CreateObremexUiModel
import corvus.CorvusCreateResponse2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/**
 * caseIndex is fixed at construction and selects both the request and the mapping. Only 0, 1 and 2
 * have their own branches, and every other value, negatives included, takes the FenriLix path.
 */
internal class CheckoutResultMapper(
    private val service: CheckoutRepository,
    private val caseIndex: Int
) {

    suspend operator fun invoke(): ApiResult<*> {
        // The request picked by caseIndex runs on the IO dispatcher
        val result = withContext(Dispatchers.IO) { CheckoutApiCall(service, caseIndex)() }

        return when (result) {
            is Success -> {
                val model = when (caseIndex) {
                    0 -> {
                        val response = result.data as CreditCardWVResponse?
                        CheckoutModelMapper.toCreditCardWebViewUiModel(response)
                    }

                    1 -> {
                        val response = result.data as CorvusCreateResponse2?
                        CheckoutMapper.toCreateCorvusModel(response)
                    }

                    2 -> {
                        // A null response still builds a model. For example, caseIndex 2 with null
                        // data gives CreateObremexUiModel("", "").
                        val response = result.data as CreateObremexResponse?
                        CreateObremexUiModel(
                            response?.publicKey ?: "",
                            response?.clientSecret ?: ""
                        )
                    }

                    else -> {
                        // Every index other than 0, 1 and 2 reads the data as
                        // FenriLixResponse.
                        val response = result.data as FenriLixResponse?
                        CheckoutModelMapper.toFenriLixList(response)
                    }
                }

                // The mapped model replaces the raw response, while the result stays a Success.
                Success(model)
            }

            is Failure -> result
            is RetryResult -> {
                // These cases repeat the Success branch one for one, so any change to one index's
                // type or mapper must be made in both places.
                val model2 = when (caseIndex) {
                    0 -> {
                        val response = result.data as CreditCardWVResponse?
                        CheckoutModelMapper.toCreditCardWebViewUiModel(response)
                    }

                    1 -> {
                        val response = result.data as CorvusCreateResponse2?
                        CheckoutMapper.toCreateCorvusModel(response)
                    }

                    2 -> {
                        val response = result.data as CreateObremexResponse?
                        CreateObremexUiModel(
                            response?.publicKey ?: "",
                            response?.clientSecret ?: ""
                        )
                    }

                    else -> {
                        val response = result.data as FenriLixResponse?
                        CheckoutModelMapper.toFenriLixList(response)
                    }
                }

                // Only the data is replaced, and the original retry's errorCode is passed on
                // unchanged.
                RetryResult(model2, result.errorCode)
            }

            // Any other state is passed on unchanged
            else -> result
        }
    }
}
