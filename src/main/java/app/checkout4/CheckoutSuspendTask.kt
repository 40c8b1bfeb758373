/*
 * Runs one of several suspend callbacks chosen by kind, casting the untyped slots target, first,
 * second and third and the invoked value to the types that branch expects. Kind 0 starts two
 * coroutines in the given scope. Kind 1 applies an email or phone validation result to an
 * edit-info view model. Kind 2 stores order detail components, updates the session customer,
 * tracks analytics and emits an event. Kind 3 emits cancel reasons, and kind 4 and every other
 * kind turn login or guest-registration responses into OTP navigation or an error. Because the
 * meaning of each slot depends on kind, a slot holding another type throws ClassCastException at
 * its cast.
 */
package app.checkout4

import args.CheckoutArgs
import app.auth3.AuthViewModel
import app.auth3.NavigateToOtp
import app.auth3.ShowSlideDownError
import cancel.OrderCancelViewModel
import cancel.ShowCancelReasons
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.OrderCancelReasonResponse
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import app.checkout.editinfo.EditUserInfoViewModel
import events.OrderDetailViewedEvent
import app.consent.ViewModelFactorySupplier
import guest.GuestRegisterResponse
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layout.LayoutScope
import orders.OrderDetailEvent
import app.ordertracking.OrderTrackingViewModel
import app.checkout3.ServiceCallContinuation
import app.coroutines4.CoroutineTask
import analytics.events4.LoginEvent
import app.login.model.Login
import validation.ValidationResult
import validation.ValidationType

/**
 * Suspend block shared by several checkout screens; [kind] selects which one runs.
 */
class CheckoutSuspendTask(
    private val target: Any?,
    private val first: Any?,
    private val second: Serializable?,
    private val third: Any?,
    private val kind: Int
) : suspend (Any?) -> Any {

    /**
     * Kind 0 returns the Job of its second launch; every other branch falls through to the final
     * Unit.
     */
    override suspend fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val scope = value as CoroutineScope
                val controller = target as ScreenController
                val layoutScope = first as LayoutScope
                val factorySupplier = second as ViewModelFactorySupplier
                // launch does not suspend, so this service call and the task below start together
                // in scope and neither waits for the other.
                scope.launch(block = ServiceCallContinuation(controller, layoutScope, factorySupplier, null, 24))
                val args = third as CheckoutArgs
                return scope.launch(block = CoroutineTask(controller, args, null, 21))
            }
            1 -> {
                // first is read only when the message is empty, where it names which field's error
                // to clear.
                val email = second as String?
                val phoneNumber = third as String?
                val viewModel = target as EditUserInfoViewModel
                val uiState = viewModel.uiState
                val result = value as ValidationResult
                val message = result.message
                // A non-empty message marks a failure. result.type picks the field, sets its error
                // flag and shows the message. For example, message "Invalid" with type EMAIL sets
                // hasEmailError and emailErrorMessage to "Invalid" and keeps the entered email,
                // with null stored as an empty string.
                if (message.length > 0) {
                    when (result.type) {
                        ValidationType.EMAIL -> {
                            viewModel.hasEmailError = true
                            // StateFlow.update may rerun the lambda if the state changed
                            // concurrently, so it only builds a copy and has no side effects.
                            uiState.update { state ->
                                state.copy(
                                    userInfo = state.userInfo.copy(email = email ?: ""),
                                    emailErrorMessage = message
                                )
                            }
                        }
                        ValidationType.PHONE -> {
                            viewModel.hasPhoneError = true
                            uiState.update { state ->
                                state.copy(
                                    userInfo = state.userInfo.copy(phoneNumber = phoneNumber ?: ""),
                                    phoneErrorMessage = message
                                )
                            }
                        }
                    }
                } else {
                    // The field cleared here is chosen by first, not by result.type, so first must
                    // be an EMAIL or PHONE value.
                    when (first as ValidationType) {
                        ValidationType.EMAIL -> {
                            viewModel.hasEmailError = false
                            uiState.update { state ->
                                state.copy(
                                    userInfo = state.userInfo.copy(email = email ?: ""),
                                    emailErrorMessage = ""
                                )
                            }
                        }
                        ValidationType.PHONE -> {
                            viewModel.hasPhoneError = false
                            uiState.update { state ->
                                state.copy(
                                    userInfo = state.userInfo.copy(phoneNumber = phoneNumber ?: ""),
                                    phoneErrorMessage = ""
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val components = value as List<OrderDetailComponentUiModel>
                val viewModel = target as OrderTrackingViewModel
                val sessionStore = viewModel.sessionStore
                // The session customer takes the entered email and phone, with null stored as an
                // empty string, before any component is read.
                val customer = sessionStore.getCustomer()
                val email = first as String?
                val phoneNumber = second as String?
                sessionStore.setCustomer(
                    customer.copy(email = email ?: "", phoneNumber = phoneNumber ?: "")
                )
                // The first component with type 1 supplies order info and the first with type 4
                // supplies the recipient. With no match, the event fields built from them are
                // null.
                val orderInfo = components.firstOrNull { it.type == 1L }?.orderInfoDetail
                val recipient = components.firstOrNull { it.type == 4L }?.orderRecipientDetail
                viewModel.analytics.track(
                    OrderDetailViewedEvent(
                        third as String?,
                        orderInfo?.orderNumber,
                        orderInfo?.totalAmount,
                        recipient?.address?.addressName,
                        recipient?.address?.cityName,
                        recipient?.address?.countyName
                    )
                )
                // The components are saved under this key before the event below is emitted.
                viewModel.savedState.values.put("KEY_ORDER_DETAIL", components)
                // first, second and third are passed through again as raw strings, alongside the
                // order id and address id taken from the components.
                viewModel.events.d(
                    OrderDetailEvent(
                        orderInfo?.orderId,
                        recipient?.address?.addressId,
                        first as String?,
                        second as String?,
                        third as String?
                    )
                )
            }
            3 -> {
                // The three slots are passed through unchanged next to the reasons from the
                // response.
                val response = value as OrderCancelReasonResponse
                (target as OrderCancelViewModel).events.d(
                    ShowCancelReasons(response.cancelReasons, first as Long?, second as String?, third as Long?)
                )
            }
            4 -> {
                val viewModel = target as AuthViewModel
                val login = value as Login
                val customer = login.customer
                // otpType is set before the navigation effect, so the view model already holds the
                // login OTP type when the effect is handled.
                if (customer.isOtpRequired) {
                    viewModel.otpType = OtpType.LOGIN_PHONE
                    viewModel.effects.a(
                        NavigateToOtp(
                            OtpType.LOGIN_PHONE,
                            customer.email,
                            first as String?,
                            customer.phoneAreaCode,
                            second as String?,
                            third as String?
                        )
                    )
                } else {
                    // Without OTP, the login click is tracked with the current logged-in flag as a
                    // string, and the login then continues.
                    viewModel.analytics.track(
                        LoginEvent("Phone|Click", viewModel.screenName, viewModel.userSession.isLoggedIn().toString())
                    )
                    viewModel.continueLogin(false)
                }
            }
            else -> {
                val viewModel = target as AuthViewModel
                val effects = viewModel.effects
                val response = value as GuestRegisterResponse
                val result = response.result
                // A successful guest registration sends the phone area code, phone number and
                // campaign choice to the OTP screen. A failure shows the result message in a
                // slide-down error.
                if (result.isSuccess) {
                    viewModel.otpType = OtpType.GUEST_REGISTER
                    effects.a(
                        NavigateToOtp(
                            OtpType.GUEST_REGISTER,
                            phoneAreaCode = first as String?,
                            phoneNumber = second as String?,
                            allowCampaigns = third as Boolean?
                        )
                    )
                } else {
                    effects.a(ShowSlideDownError(result.message))
                }
            }
        }
        return Unit
    }
}
