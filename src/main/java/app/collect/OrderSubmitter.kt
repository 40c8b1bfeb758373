/*
 * Sends a submit request through the repository with the cart, user, token, locale, country,
 * currency, store and session values. On success it stores the customer session, segment and
 * basket count, then emits the single result. The sensor-data flag is true only while this runs.
 */
package app.collect

import app.auth2.PasswordRepository
import app.basket.BasketManager
import app.login.model.Login
import app.push.MessagingTask
import result.ApiResult
import result.Failure
import result.Success
import app.session4.CustomerSessionStore
import app.sync.CustomerDataSync
import com.google.crypto.tink.internal.s_2
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Sends the request, stores the signed-in customer on success and emits the result.
 */
class OrderSubmitter(
    private val context: s_2,
    private val cartId: String,
    private val userId: String,
    private val token: String,
    private val locale: String,
    private val country: String,
    private val currency: String,
    private val storeId: String,
    private val sessionId: String
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Login>>) {
        val authManager = context.b as CustomerSessionStore
        authManager.isSensorDataRequired = true
        // The finally block resets the sensor-data flag even when submit, a side effect or emit
        // throws, or the coroutine is cancelled.
        try {

        val repository = context.a as PasswordRepository
        val result = repository.submit(cartId, userId, token, locale, country, currency, storeId, sessionId)
        if (result is Success) {
            val login = result.data
            val customer = login.customer
            // A customer logged with a new device gets nothing stored, but the Success is still
            // emitted.
            if (!customer.isLoggedWithNewDevice) {
                authManager.saveCustomer(customer)
                authManager.saveSessionToken(login.sessionToken)
                authManager.saveCustomerId(login.customer.customerId)
                // Unlike the sign-in path in CheckoutSyncer, this one also saves the profile
                // segment.
                authManager.saveSegment(login.profile.segment)
                val messaging = context.d as t_2
                withContext(messaging.e as CoroutineDispatcher, MessagingTask(messaging, null, 11))
                (context.e as CustomerDataSync).refresh(login.customer.customerId)
                (context.b as CustomerSessionStore).isLoggedIn = true
                (context.c as BasketManager).updateBasketCount(login.basketCount)
            }
        }

        if (result is Failure) {
            val error = result.error
            // Only error code 2070 sets isLoginBlocked; other failures are emitted unchanged.
            if (error.code == 2070) {
                authManager.isLoginBlocked = true
            }
        }

        authManager.isSensorDataRequired = false
        collector.emit(result)
        } finally {
            authManager.isSensorDataRequired = false
        }
    }
}
