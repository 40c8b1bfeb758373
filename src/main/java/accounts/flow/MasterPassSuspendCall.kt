/*
 * Suspend wrappers around MasterPass SDK calls used by the payment flow. The callback-based calls
 * read their inputs from the `PaymentViewModel` in `scope.extra` and the customer session in
 * `scope.manager`, start the SDK call, and suspend until the passed callback resumes the
 * continuation. They require `scope.extra` to be a `PaymentViewModel`, `masterPassFlow` to hold a
 * `MasterPass` and `inputTextFlow` to hold a `String`; otherwise a cast throws. The policy loader
 * works differently: it fetches on the IO dispatcher and maps the `ApiResult` it gets back.
 */
package accounts.flow

import app.attribution.SuspendWorker
import app.adapter2.CallbackAdapter
import app.file.IllegalBranchException
import app.net.MerchantLinkCallback
import app.payment.IdentifierType
import app.payment.MasterPassPolicyUIModel
import app.payment2.PaymentViewModel
import app.session4.CustomerSessionStore
import app.viewmodel.ServiceContainer
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.enums.AccountKeyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/**
 * `Success` and `RetryResult` are rewrapped around a `MasterPassPolicyUIModel` whose link is the
 * payload's `content`, or an empty string when the value or content is null. `RetryResult` keeps
 * its `errorDetail`. `Failure` and `ApiFailure` are returned unchanged, and any other subtype
 * throws `IllegalBranchException`.
 */
internal suspend fun loadMasterPassPolicy(scope: ServiceContainer): ApiResult = run {
    when (
        val result = withContext(Dispatchers.IO) {
            // Only the fetch runs on `Dispatchers.IO`; the mapping below runs back on the caller's
            // context.
            SuspendWorker(scope).fetchMasterPassPolicyLink()
        }
    ) { 
        is Success -> Success(
            MasterPassPolicyUIModel(
                policyLink = result.value?.content ?: "",
            ),
        )

        is RetryResult -> RetryResult(
            MasterPassPolicyUIModel(
                policyLink = result.value?.content ?: "",
            ),
            result.errorDetail,
        )

        is Failure -> result
        is ApiFailure -> result
        else -> throw IllegalBranchException(0)
    }
}

/**
 * The key type is `USER_ID` only when the selected identifier type is `USER_ID`; any other value,
 * including null, sends `MSISDN`. Branch 0 makes the callback return the card list.
 */
internal suspend fun accountAccess(scope: ServiceContainer): Any? =
    suspendCancellableCoroutine { cont ->
        val vm = scope.extra as PaymentViewModel
        (
            vm.masterPassFlow.value as MasterPass
        ).accountAccess(
            vm.inputTextFlow.value as String,
            (scope.manager as CustomerSessionStore).customer.msisdn,
            if (vm.identifierTypeFlow.value == IdentifierType.USER_ID) AccountKeyType.USER_ID else AccountKeyType.MSISDN,
            null,
            AccountAccessCallback(cont, 0),
        )
    }

/**
 * Sends the entered text and the session customer's MSISDN; `MerchantLinkCallback` resumes the
 * continuation.
 */
internal suspend fun linkToMerchant(scope: ServiceContainer): Any? =
    suspendCancellableCoroutine { cont ->
        val vm = scope.extra as PaymentViewModel
        (
            vm.masterPassFlow.value as MasterPass
        ).linkToMerchant(
            vm.inputTextFlow.value as String,
            (scope.manager as CustomerSessionStore).customer.msisdn,
            MerchantLinkCallback(cont),
        )
    }

/**
 * Only the entered text goes to the SDK here; no MSISDN is passed.
 */
internal suspend fun resendOtp(scope: ServiceContainer): Any? =
    suspendCancellableCoroutine { cont ->
        val vm = scope.extra as PaymentViewModel
        (
            vm.masterPassFlow.value as MasterPass
        ).resendOtp(
            vm.inputTextFlow.value as String,
            CallbackAdapter(cont, 3),
        )
    }
