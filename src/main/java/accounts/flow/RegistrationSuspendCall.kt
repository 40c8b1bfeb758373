package accounts.flow

import app.payment2.PaymentViewModel
import app.session4.CustomerSessionStore
import app.viewmodel.ServiceContainer
import com.mirovia.turkiye.MasterPass
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Starts MasterPass registration completion and suspends until `RegistrationCallback` resumes. It
 * sends the customer's `masterpassPhoneNumber`, not the `msisdn` that the account calls use,
 * together with both caller-supplied strings and null in the fourth position.
 */
internal suspend fun completeRegistration(scope: ServiceContainer, onInitialize: String, onVerify: String): Any? =
    suspendCancellableCoroutine { cont ->
        val vm = scope.extra as PaymentViewModel
        (
            vm.masterPassFlow.value as MasterPass
        ).completeRegistration(
            vm.inputTextFlow.value as String,
            (scope.manager as CustomerSessionStore).getCustomer().masterpassPhoneNumber,
            onInitialize,
            null,
            onVerify,
            RegistrationCallback(cont),
        )
    }

/**
 * Reuses `AccountAccessCallback` with branch 1, so success is converted through the
 * `GeneralAccountResponse` path.
 */
internal suspend fun updateUserMsisdn(scope: ServiceContainer, onInitialize: String, onVerify: String): Any? =
    suspendCancellableCoroutine { cont ->
        val vm = scope.extra as PaymentViewModel
        (
            vm.masterPassFlow.value as MasterPass
        ).updateUserMsisdn(
            vm.inputTextFlow.value as String,
            onInitialize,
            onVerify,
            AccountAccessCallback(cont, 1),
        )
    }
