/*
 * Turns MasterPass SDK listener callbacks into the result of a suspended coroutine. One instance
 * serves either the account-access listener or the MSISDN-update listener, and `branch` picks how
 * a success response is converted. Success casts the SDK result to the expected response type,
 * builds a UI model and resumes with `SuccessResult`. Failure resumes with the throwable from
 * `ServiceErrorMapper`. The continuation can be resumed only once, so each instance should serve a
 * single request.
 */
package accounts.flow

import app.result.SuccessResult
import hb.ServiceErrorMapper
import app.fonts.TypefaceLoader
import app.payment.AccountAccessUIModel
import app.payment.CardUIModel
import com.mirovia.turkiye.listener.AccountAccessRequestListener
import com.mirovia.turkiye.listener.UpdateUserMsisdnListener
import com.mirovia.turkiye.models.account.CardModel
import com.mirovia.turkiye.models.account.CardResponse
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.response.ServiceError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// Branch 0 serves account access, any other branch serves the MSISDN update.
class AccountAccessCallback(
    val continuation: CancellableContinuation<Any?>,
    val branch: Int,
) : AccountAccessRequestListener, UpdateUserMsisdnListener {

    override fun onSuccess(mpResponse: MPResponse) {
        // The branch is fixed when the callback is built, so the same `onSuccess` signature can
        // yield two different result shapes.
        when (branch) {
            0 -> {
                // Branch 0 needs the result to be a `CardResponse`; any other type makes the cast
                // throw before the continuation is resumed.
                val srcCardList = (mpResponse.result as CardResponse).cards
                // Each card is mapped one to one. A null `productName` or `cardIssuerIcaNumber`
                // becomes an empty string, and the other fields pass through unchanged. An empty
                // card list gives an empty `cards` list.
                val cardUiList = srcCardList.map { card: CardModel ->
                    CardUIModel(
                        cardAlias = card.cardAlias,
                        cardState = card.cardState,
                        maskedCardNumber = card.maskedCardNumber,
                        uniqueCardNumber = card.uniqueCardNumber,
                        cardType = card.cardType,
                        productName = card.productName ?: "",
                        cardBin = card.cardBin,
                        cardIssuerIcaNumber = card.cardIssuerIcaNumber ?: "",
                        cardValidationType = card.cardValidationType,
                        isDefaultCard = card.isDefaultCard,
                        expireSoon = card.expireSoon,
                        isExpired = card.isExpired,
                        isMasterPassMember = card.isMasterpassMember,
                    )
                }
                // The account key, account state and cards all come from the same `CardResponse`,
                // and the mapped cards are copied into an `ArrayList`.
                val uiModel = AccountAccessUIModel(
                    accountKey = (mpResponse.result as CardResponse).accountKey,
                    accountState = (mpResponse.result as CardResponse).accountState,
                    cards = ArrayList(cardUiList),
                )
                continuation.resume(SuccessResult(uiModel))
            }
            else -> {
                // Any branch other than 0, such as the 1 that `updateUserMsisdn` passes, expects a
                // `GeneralAccountResponse`.
                val uiModel = TypefaceLoader.toAccountResult(
                    mpResponse.result as GeneralAccountResponse,
                )
                continuation.resume(SuccessResult(uiModel))
            }
        }
    }

    override fun onFailed(e: ServiceError) {
        // Both listener types report failures through this one method, so errors are mapped the
        // same way whichever branch is active.
        continuation.resumeWithException(ServiceErrorMapper.toThrowable(e))
    }
}
