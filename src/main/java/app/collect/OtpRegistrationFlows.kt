/*
 * Runs registration and phone-verification calls against the VelneRioSource. registerFlow follows
 * the Loading, result, Error pattern on the dispatcher. sendPhoneVerificationCodeAndNavigate
 * instead reads the signed-in customer from the session store and converts the ResultOf into an
 * ApiResult. It has no Loading emission and no catch, so an exception from either step reaches the
 * collector.
 */
package app.collect

import api.ApiFailure
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.session4.CustomerSessionStore
import result.FormResult
import result.LoadingMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import shop.tolook.VelneRioSource

class OtpRegistrationFlows(
    private val  cache: VelneRioSource,
    private val dispatcher: CoroutineDispatcher,
    private val authManager: CustomerSessionStore,
) {

    /** Register API */
    fun registerFlow(
        firstName: String,
        lastName: String,
        userId: String,
        email: String,
        password: String,
        mobile: Boolean?,
        title: Boolean?,
        firstCountryOffset: Boolean?,
        terms: Int?,
        emailConfirm: Boolean?,
        phoneNo: String,
        captchaValidation: Long?,
        captchaResponse: String,
    ): Flow<ResultOf<String>> = flow {
        // All thirteen arguments are passed in declaration order. The result is emitted as
        // returned, and any exception becomes a single Error after the Loading item.
        emit(
            cache.registerCustomerMobileOtpBo(
                firstName,      // firstName
                lastName,       // lastName
                userId,      // username
                email,
                password,
                mobile,
                title,
                firstCountryOffset,
                terms,
                emailConfirm,
                phoneNo,
                captchaValidation,
                captchaResponse,
            )
        )
    }
        .onStart { emit(ResultOf.Loading) }
        .catch { emit(ResultOf.Error(it)) }
        .onCompletion { }
        .flowOn(dispatcher)

    /**
     * The phone verification screen's code: starts the signed-in customer's update with the new
     * phone (updatecustomerbegin), so the code goes to that phone; the screen opens its OTP step when
     * this succeeds. A failed call is one UNKNOWN error.
     */
    fun sendPhoneVerificationCodeAndNavigate(areaCode: String, phoneNumber: String): Flow<ApiResult> = flow {
        val customer = authManager.getCustomer()
        // Only the area code and phone number come from the caller. The customer's email (passed
        // twice), names, date of birth and language id come from the session, and the five
        // nullable flags are null.
        val result = cache.registerCustomerMobileOtpBo(
            customer.email, customer.firstName, customer.lastName, areaCode, phoneNumber,
            null, null, null, null, null, customer.dateOfBirth, customer.languageId, customer.email,
        )
        // The Error branch keeps the throwable and uses its toString() as the form message.
        emit(
            when (result) {
                is ResultOf.Success -> SuccessResult(result.data)
                is ResultOf.Error -> Failure(LoadingMode.Content, result.throwable, listOf(FormResult("UNKNOWN", result.throwable.toString())))
                // A Loading result maps to ApiFailure(true).
                ResultOf.Loading -> ApiFailure(true)
            }
        )
    }.flowOn(dispatcher)
}
