/*
 * Runs one of two suspend jobs, chosen by which constructor built the object. The first calls the
 * repository's login, stores the customer session on success and emits the result to a flow
 * collector. The second rewrites the checkout view model's state components for a cart, then
 * tracks two analytics events around a checkout refresh. The variant set by the constructor
 * decides both the branch in invoke and what invoke casts its input to, so callers must pass a
 * FlowCollector for the first and a CheckoutCart for the second.
 */
package app.collect

import app.analytics.event.AddPaymentInfoEvent
import app.analytics.event.PaymentSelectedEvent
import app.auth2.PasswordRepository
import app.basket.BasketManager
import app.cart.CheckoutCart
import app.checkout.CheckoutViewModel
import app.checkout.PaymentSelection
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.login.LoginDependencies
import app.login.model.Login
import app.price.PriceFormatter
import app.push.MessagingTask
import result.ApiResult
import result.Failure
import result.Success
import app.session4.CustomerSessionStore
import app.sync.CustomerDataSync
import com.google.firebase.messaging.t_2
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryUiModel
import com.lcw.feature.checkout.presentation.checkout.model.AgreementUiModel
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Either signs the customer in and emits the result, or rebuilds the checkout
 * components for a selected payment and tracks it.
 */
class CheckoutSyncer {
    private val variant: Int
    /**
     * The sign-in fields are non-null only when variant is 0, and the view model and payment only
     * when it is 1. Any other variant value takes the payment branch, so the not-null assertions
     * in invoke depend on this pairing.
     */
    private val services: LoginDependencies?
    private val userName: String?
    private val password: String?
    private val verificationCode: String?
    private val viewModel: CheckoutViewModel?
    private val payment: PaymentSelection?

    constructor(services: LoginDependencies, userName: String, password: String, verificationCode: String) {
        variant = 0
        this.services = services
        this.userName = userName
        this.password = password
        this.verificationCode = verificationCode
        viewModel = null
        payment = null
    }

    constructor(viewModel: CheckoutViewModel, payment: PaymentSelection) {
        variant = 1
        services = null
        userName = null
        password = null
        verificationCode = null
        this.viewModel = viewModel
        this.payment = payment
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                // An input that is not the collector fails here with a ClassCastException before
                // any flag is set.
                val collector = input as FlowCollector<ApiResult<Login>>
                val dependencies = services!!
                (dependencies.authManager as CustomerSessionStore).isSensorDataRequired = true
                val repository = dependencies.repository as PasswordRepository
                // The sensor-data flag stays true while login runs and is reset only after both
                // result checks below.
                val result = repository.login(userName!!, password!!, verificationCode!!)
                if (result is Success) {
                    val login = result.data
                    val customer = login.customer
                    // A customer flagged as logged with a new device gets no session stored and no
                    // sync. The Success is still emitted below, so the caller decides the next
                    // step.
                    if (!customer.isLoggedWithNewDevice) {
                        val authManager = dependencies.authManager as CustomerSessionStore
                        authManager.saveCustomer(customer)
                        authManager.saveSessionToken(login.sessionToken)
                        authManager.saveCustomerId(login.customer.customerId)
                        val messaging = dependencies.messaging as t_2
                        // Suspends until the messaging task finishes on the messaging object's
                        // dispatcher, so the customer sync and the login flags below always come
                        // after it.
                        withContext(messaging.e as CoroutineDispatcher, MessagingTask(messaging, null, 11))
                        (dependencies.customerSync as CustomerDataSync).refresh(login.customer.customerId)
                        (dependencies.authManager as CustomerSessionStore).isLoggedIn = true
                        (dependencies.basketManager as BasketManager).updateBasketCount(login.basketCount)
                    }
                }
                if (result is Failure) {
                    val error = result.error
                    // Only error code 2070 marks the login as blocked; every other failure is just
                    // emitted.
                    if (error.code == 2070) {
                        (dependencies.authManager as CustomerSessionStore).isLoginBlocked = true
                    }
                }
                (dependencies.authManager as CustomerSessionStore).isSensorDataRequired = false
                // Emits exactly one result per invocation, after all session side effects.
                collector.emit(result)
            }
            else -> {
                val cart = input as CheckoutCart
                val selection = payment!!
                val owner = viewModel!!
                val analytics = owner.analytics
                val state = owner.state

                // MutableStateFlow.update may run this lambda more than once when another writer
                // changes the state at the same time. The mapper and agreement provider calls
                // inside can therefore repeat and should only compute values.
                state.update { current ->
                    var components = current.components
                    // A non-empty payment type list means the warning is rebuilt from the
                    // selection and the cart total; an empty list removes any warning.
                    if (selection.paymentTypes.isNotEmpty()) {
                        val warningModel: PaymentTypeWarningUiModel = owner.useCases.paymentTypeWarningMapper.map(
                            selection.paymentTypes,
                            selection.paymentTypeName,
                            PriceFormatter.parse(cart.shoppingCart.orderSummaryUiModel.totalPrice).toString(),
                            selection.paymentCode,
                            cart.shoppingCart.paymentLimit,
                            !selection.isDefault
                        )
                        val warning = CheckoutUiModel(
                            CheckoutComponentType.CHECKOUT_PAYMENT_TYPE_WARNING,
                            paymentTypeWarningUiModel = warningModel
                        )
                        // Dropping every existing warning first leaves exactly one warning after
                        // the insertion below.
                        components = components.filter {
                            it.checkoutComponentType != CheckoutComponentType.CHECKOUT_PAYMENT_TYPE_WARNING
                        }
                        var paymentIndex = components.indexOfFirst {
                            it.checkoutComponentType == CheckoutComponentType.CHECKOUT_PAYMENT_TYPE
                        }
                        // Example: with [DELIVERY_ADDRESS, PAYMENT_TYPE, AGREEMENT], paymentIndex
                        // is 1 and becomes 2, giving [DELIVERY_ADDRESS, PAYMENT_TYPE, WARNING,
                        // AGREEMENT]. With no payment type component, the warning goes last.
                        components = if (paymentIndex != -1) {
                            // The warning goes right below the payment type component.
                            val list = components.toMutableList()
                            paymentIndex++
                            list.add(paymentIndex, warning)
                            list.toList()
                        } else {
                            components + warning
                        }
                    } else {
                        val warningIndex = components.indexOfFirst {
                            it.checkoutComponentType == CheckoutComponentType.CHECKOUT_PAYMENT_TYPE_WARNING
                        }
                        // The filter runs only when a warning exists; without one, the list is
                        // left as it is.
                        if (warningIndex != -1) {
                            components = components.filter {
                                it.checkoutComponentType != CheckoutComponentType.CHECKOUT_PAYMENT_TYPE_WARNING
                            }
                        }
                    }

                    val agreementIndex = components.indexOfFirst {
                        it.checkoutComponentType == CheckoutComponentType.CHECKOUT_AGREEMENT
                    }
                    // The agreement is fetched again on every payment selection, keyed by the
                    // state's checkout id and the cart's agreement code and language.
                    val agreementModel: AgreementUiModel = owner.useCases.agreementProvider.getAgreement(
                        current.checkoutId,
                        cart.agreementCode,
                        cart.agreementLanguage
                    )
                    val agreement = CheckoutUiModel(
                        CheckoutComponentType.CHECKOUT_AGREEMENT,
                        agreementUiModel = agreementModel
                    )
                    // Example: with the agreement at index 1 of [A, AGREEMENT, B], take(1) plus
                    // the new agreement plus drop(2) gives [A, new AGREEMENT, B]. Only the first
                    // agreement is replaced, and a missing one is appended.
                    components = if (agreementIndex != -1) {
                        // Replaces the existing agreement in place.
                        components.take(agreementIndex) + agreement + components.drop(agreementIndex + 1)
                    } else {
                        components + agreement
                    }

                    val shoppingCart: ShoppingCartUiModel = cart.shoppingCart
                    val summary: OrderSummaryUiModel = shoppingCart.orderSummaryUiModel
                    // Only the first item group feeds cartItems, which falls back to an empty
                    // list; the analytics event below flattens all groups instead.
                    val firstGroup: ShoppingCartItemGroupUiModel? = shoppingCart.itemGroups.firstOrNull()
                    // The prices, basket id, campaign and gift info all come from the new cart, so
                    // the state's totals follow it rather than the previous state.
                    current.copy(
                        components = components,
                        paymentMethod = selection.paymentMethod,
                        paymentMethodId = selection.paymentMethodId,
                        summaryItems = summary.summaryItems,
                        discountItems = summary.discountItems,
                        totalPrice = summary.totalPrice,
                        subTotalPrice = summary.subTotalPrice,
                        shippingPrice = summary.shippingPrice,
                        discountPrice = summary.discountPrice,
                        grandTotalPrice = summary.grandTotalPrice,
                        shoppingCart = shoppingCart,
                        cartItems = firstGroup?.items ?: ArrayList(),
                        basketId = shoppingCart.basketId,
                        campaignInfo = shoppingCart.campaignInfo,
                        giftInfo = shoppingCart.giftInfo
                    )
                }

                // Reads the state after update and requires a delivery address component; first
                // throws NoSuchElementException when there is none.
                val address: AddressUiModel = state.value.components.first {
                    it.checkoutComponentType == CheckoutComponentType.CHECKOUT_DELIVERY_ADDRESS
                }.deliveryAddressUiModel.address
                val shoppingCart = cart.shoppingCart
                val items = shoppingCart.itemGroups?.flatMap { it.items } ?: emptyList()
                // Tracked before refreshCheckout, using the delivery type from the updated state
                // and the cart counter's count as a string.
                analytics.track(
                    AddPaymentInfoEvent(
                        selection.selectedPaymentType,
                        items,
                        shoppingCart.cartTotal,
                        owner.source,
                        address,
                        state.value.deliveryType,
                        owner.cartCounter.count().toString()
                    )
                )
                owner.refreshCheckout()
                // The payment-selected event is sent only after refreshCheckout returns.
                analytics.track(PaymentSelectedEvent(selection.paymentMethod, shoppingCart))
            }
        }
    }
}
