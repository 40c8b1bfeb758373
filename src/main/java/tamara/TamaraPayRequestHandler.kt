/*
 * Runs a Tamara payment request through the API caller and turns its outcome into a view-model
 * event or error message. A companion helper reloads the profile into the session store before
 * signalling success to a collector.
 */
package tamara

import api.ApiCaller
import app.auth2.MappingSuspendLambda
import app.auth2.PasswordRepository
import com.obremex.obremex_sdk.data.model.request.tamara.TamaraPayRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.misc.HolderAdapter
import result.ApiResult
import result.Success
import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentSuccess
import app.masterpass.otp.PaymentSuspendLambda
import app.login.model.ProfileUiState
import app.session4.CustomerSessionStore

class TamaraPayRequestHandler(
    private val target: TamaraViewModel,
    private val request: TamaraPayRequest,
) {

    suspend fun handle() {
        val outcome = ApiCaller.call(PaymentSuspendLambda(target.repository, request, null, 20))
        // The loading flag is cleared only after the call returns, whatever its outcome.
        target.setLoading(false)
        // An outcome of any other type emits nothing and leaves the screen with loading off.
        when (outcome) {
            is TamaraPaymentSuccess -> target.events.emit(outcome.value)
            is TamaraPaymentFailure -> target.emitError(outcome.message)
        }
    }

    companion object {
        // Reloads the profile, stores its id in the session store and then reports success.
        @JvmStatic
        suspend fun refreshProfile(holder: HolderAdapter, collector: FlowCollector<api.ApiResult>) {
            // The holder's secondary slot must hold a PasswordRepository, and the profile load
            // runs in that repository's scope.
            val repository = holder.secondary as PasswordRepository
            val result = withContext(
                repository.scope,
                MappingSuspendLambda(repository, null, 0)
            ) as ApiResult<ProfileUiState>
            // A failed profile load skips the session update, but success is still emitted below.
            if (result is Success) {
                val profile = (result as Success<ProfileUiState>).value
                (holder.primary as CustomerSessionStore).setImageSearchConfirmation(profile.modelId)
            }
            // The image search's loading collector takes it (api's results).
            collector.emit(api.SuccessResult(Unit))
        }
    }
}
