/*
 * Hosts the checkout screen: it binds three recycler lists, forwards each row and form callback to
 * one of several delegate objects, and reacts to the view model's effects and state. In
 * onViewCreated every delegate gets the view model as its target, and onDestroyView clears those
 * references again, so outside that window the delegates hold no view model. State is collected
 * only while the view is at least STARTED. Each collector narrows the state with map and a
 * distinct filter, so each adapter or listener gets a value only when its own slice changes.
 * Results from the web view screens come back through fragment result listeners, which first close
 * the payment dialog.
 */
package app.checkout6

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsTracker
import app.util7.ByteUtil
import app.card.CardDelegate
import app.checkout.agreement.AgreementCallback
import app.checkout.agreement.PaymentPresenter
import app.checkout6.CheckoutActionHandler
import app.checkout.basket.OrderSummaryAdapter
import app.checkout.basket.PromotionMessageAdapter
import app.checkout.delivery.DeliveryAddressCallback
import app.checkout.deliverytype.DeliveryTypeCallback
import app.checkout.deliverytype.DeliveryTypeDelegate
import app.checkout.paymentmethod.PaymentMethodCallback
import app.checkout.remote.MultiDelegate
import app.locale.LocalizedStrings
import locale.LocaleHelper
import app.masterpass.MasterPassCallback
import app.media4.BinDelegate
import app.media4.MultiHandler
import app.payment.CardUIModel
import lottie.listener.PopupDialogFragment
import app.session.FragmentTouchObserver
import androidx.fragment.app.setFragmentResultListener
import app.util.BundleFactory
import app.validation.TextFieldValidator
import app.view.PageView
import app.checkout.model.MasterPassCreditCardUiModel
import app.checkout.model.PayuCardInfoUiModel
import callback.ValueCallback
import checkout.callback.BankSelectionCallback
import checkout.personalnumber.PersonalNumberCallback
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliverytype.DeliveryOptionUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentCheckoutBinding
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import scope.EventDispatcher
import ui.util.setDebouncedClickListener

/**
 * Purpose of "CheckoutFragment" is basically a fragment that shows the checkout page.
 * It has different types of payment options, and different ways of delivery.
 */
class CheckoutFragment : HiltFragment(0), DeliveryTypeCallback, DeliveryAddressCallback,
    ValueCallback, PaymentMethodCallback, BankSelectionCallback, AgreementCallback, MasterPassCallback,
    PersonalNumberCallback, PageView{

    /**
     * Source of wallet result events; while the view is started, each event is handed to the view
     * model.
     */
    @Inject
    lateinit var paymentHandler: EventDispatcher

    /**
     * Set to attached as soon as the view is created.
     */
    @Inject
    lateinit var dispatchTouchEventDelegate: FragmentTouchObserver

    @Inject
    lateinit var dialogController: TextFieldValidator

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    @Inject
    lateinit var imageLoader: LocaleHelper

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The callbacks below only forward to a delegate, so they reach the view model only while
     * onViewCreated's wiring is in place.
     */
    override fun onInfoButtonClick() = agreementDelegate.onInfoButtonClick()

    override fun onAddressIdChanged(addressId: Long) = addressDelegate.onAddressIdChanged(addressId)

    override fun initUiModel(masterPassCreditCardUIModel: MasterPassCreditCardUiModel) = cardDelegate.initUiModel(masterPassCreditCardUIModel)

    override fun clearCardInput() = cardDelegate.clearCardInput()

    override fun clearAddressSelection() = addressDelegate.clearAddressSelection()

    /**
     * All eight payment type values are passed on unchanged to the payment type presenter.
     */
    override fun onPaymentTypeChanged(
        isWireTransferMethod: Boolean,
        isPaymentDescEnabled: Boolean,
        paymentMethodCollectorId: Long,
        paymentMethodTitle: String,
        wireDescList: List<String>,
        wireDescTitle: String,
        type: String,
        paymentInfoHelpLink: String
    ) = paymentTypeDelegate.onPaymentTypeChanged(
        isWireTransferMethod, isPaymentDescEnabled, paymentMethodCollectorId, paymentMethodTitle, wireDescList, wireDescTitle, type, paymentInfoHelpLink
    )

    /**
     * BIN display callbacks go to binDelegate, which also handles the card number and info icon
     * clicks further down.
     */
    override fun showImage(imageView: ImageView?) = binDelegate.showImage(imageView)

    /**
     * Card number, installment and saved card callbacks all go to the single cardDelegate, so they
     * share its state.
     */
    override fun setCardNumber(text: String?) = cardDelegate.setCardNumber(text)

    override fun showTitle(binNumber: String) = binDelegate.showTitle(binNumber)

    override fun selectInstallment(installment: CreditCardPaymentOptionUiModel) = cardDelegate.selectInstallment(installment)

    /**
     * Credit card selection goes through selectInstallment, so it ends in the card delegate the
     * same way as an installment pick.
     */
    override fun onCreditCardSelected(option: CreditCardPaymentOptionUiModel) = selectInstallment(option)

    override fun setInstallmentEnabled(status: Boolean) = installmentDelegate.setInstallmentEnabled(status)

    override fun onAddressSelected(address: AddressUiModel) = addressDelegate.onAddressSelected(address)

    override fun onAgreementInfoClick(agreementInfo: String) = agreementDelegate.onAgreementInfoClick(agreementInfo)

    /**
     * The delivery name uses its own PaymentPresenter instance, separate from the ones for the
     * payment type and agreements.
     */
    override fun onValue(deliveryName: String, customerId: Int?) = deliveryNameDelegate.onValue(deliveryName, customerId)

    override fun onLoanTcNoChanged(tcNo: String, item: LoanBankUiModel?) = loanBankDelegate.onLoanTcNoChanged(tcNo, item)

    override fun refreshAddresses() = addressDelegate.refreshAddresses()

    override fun updateInstallmentWarning(warning: String?) = installmentDelegate.updateInstallmentWarning(warning)

    override fun onPersonalNumberChecked(isChecked: Boolean) = installmentDelegate.onPersonalNumberChecked(isChecked)

    override fun resetCardInput() = cardDelegate.resetCardInput()

    override fun clearAddressList() = addressDelegate.clearAddressList()

    override fun resetLoanForm() = loanBankDelegate.resetLoanForm()

    /**
     * Unlike its neighbours, the birth date click bypasses the delegates and sends
     * OnBirthDateClick straight to the view model, so it does not depend on the delegate wiring.
     */
    override fun onDateClicked(item: LoanBankUiModel) = checkoutViewModel.onAction(OnBirthDateClick(item))

    override fun onOrderSummaryInfoClick(orderSummaryInfo: String) = agreementDelegate.onOrderSummaryInfoClick(orderSummaryInfo)

    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreated view but not the
     * fragment itself.
     */
    override val viewModel: CheckoutViewModel by viewModels()

    /** The view model under the name the screen's decompiled helpers read it by. */
    val checkoutViewModel: CheckoutViewModel get() = viewModel

    /** The strings and the identity number check under the names the list adapter's builder reads. */
    val checkoutHelper: LocalizedStrings get() = stringResourceManager

    /**
     * Same injected instance as dialogController, exposed under a second name.
     */
    val tcNoValidator: TextFieldValidator get() = dialogController

    val binding: FragmentCheckoutBinding by ByteUtil.viewBinding(this, CheckoutBindingFunction.BINDER)

    override fun onEditAddress(address: AddressUiModel) = addressDelegate.onEditAddress(address)

    override fun onNewAddressClick() = addressDelegate.onNewAddressClick()

    // Shows a warning popup; falls back to the default error text when the message is null or empty.
    fun showPopupDialog(message: String?) {
        // The loan form's current model must be a DeliveryTypeViewState, or this cast throws
        // before any dialog shows; that model supplies the fallback title and the button text.
        val model = viewModel.loanFormFlow.modelId.value as DeliveryTypeViewState
        // A new dialog is created on each call and shown in the child fragment manager under the
        // tag "PopupDialog".
        PopupDialogFragment().apply {
            // Example: a null or "" message gives model.errorMessageText as the title, while "Card
            // declined" is used as given.
            arguments = BundleFactory.create(
                "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                    title = message.orEmpty().ifEmpty { model.errorMessageText },
                    positiveButtonText = model.okeyText,
                    image = R.drawable.ic_pop_up_black_warning,
                    secondaryStartImage = null,
                )
            )
        }.show(childFragmentManager, "PopupDialog")
    }

    override fun onLoanPhoneChanged(phoneNumber: String, hasError: Boolean, item: LoanBankUiModel?) = loanBankDelegate.onLoanPhoneChanged(phoneNumber, hasError, item)

    override fun setAddressEnabled(status: Boolean) = addressDelegate.setAddressEnabled(status)

    override fun onSavedCardSelected(cardUIModel: CardUIModel) = cardDelegate.onSavedCardSelected(cardUIModel)

    override fun updateUiModel(card: MasterPassCreditCardUiModel?) = cardDelegate.updateUiModel(card)

    override fun bind(cardInfo: PayuCardInfoUiModel?) = binDelegate.bind(cardInfo)

    override fun onCardInfoChanged(first: Int, second: Int, text: String?) = cardDelegate.onCardInfoChanged(first, second, text)

    override fun onAddressIdSelected(id: Long) = addressDelegate.onAddressIdSelected(id)

    /**
     * Stores the listener on the card delegate; the installments collector in onViewCreated
     * invokes it, and passing null stops those updates.
     */
    override fun setOnUiModelChangedListener(callback: ((MasterPassCreditCardUiModel) -> Unit)?) {
        cardDelegate.callback = callback
    }

    override fun showCardImage(imageView: ImageView?) = cardDelegate.showCardImage(imageView)

    override fun updateLoanBank(bankName: LoanBankUiModel?) = loanBankDelegate.updateLoanBank(bankName)

    // Lazy-initialized list adapter for order summary list.
    private val orderSummaryAdapter by lazy { CheckoutActionHandler(this, 4)() as OrderSummaryAdapter }

    // Lazy-initialized list adapter for delivery method list.
    private val deliveryAdapter by lazy { ProviderFactory(this) }
    /**
     * A separate instance from installmentDelegate, although both are DeliveryTypeDelegate; each
     * is wired and cleared on its own.
     */
    private val deliveryDelegate = DeliveryTypeDelegate()

    // Lazy-initialized list adapter for address list.
    val addressAdapter by lazy { CheckoutActionHandler(this, 3)() as CheckoutAdapter }
    /**
     * Receives every address callback, including the id picked on the address screen through the
     * fragment result listener.
     */
    private val addressDelegate = MultiHandler()

    // Delivery name
    private val deliveryNameDelegate = PaymentPresenter()

    // Payment type delegate
    private val paymentTypeDelegate = PaymentPresenter()

    // Bank list delegate
    private val bankAdapter by lazy { PromotionMessageAdapter() }
    /**
     * Receives the loan bank callbacks: bank choice, identity field, phone and form reset.
     */
    private val loanBankDelegate = MultiDelegate()

    // Agreement type delegate
    private val agreementDelegate = PaymentPresenter()

    // Card delegate
    private val cardDelegate = CardDelegate()

    private val installmentDelegate = DeliveryTypeDelegate()

    private val binDelegate = BinDelegate()

    /**
     * Drops each delegate's reference to the view model before the view goes away, so no delegate
     * keeps it past this view; onViewCreated sets them again if the view is recreated.
     */
    override fun onDestroyView() {
        agreementDelegate.view = null
        deliveryDelegate.viewModel = null
        addressDelegate.target = null
        deliveryNameDelegate.view = null
        paymentTypeDelegate.view = null
        installmentDelegate.viewModel = null
        binDelegate.viewModel = null
        loanBankDelegate.delegate = null
        cardDelegate.viewModel = null
        super.onDestroyView()
    }


    /**
     * Sends CleanToken each time the fragment starts, which includes coming back to it from
     * another screen or from the background.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onAction(CheckoutUiAction.CleanToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchTouchEventDelegate.attached = true
        binding.secureTextView.text = stringResourceManager.getString(R.string.secureShopping)
        binding.deliveryOptionRecyclerView.adapter = deliveryAdapter
        // addressAdapter is built on first access here by invoking a CheckoutActionHandler and
        // casting the result; the cast throws if it returns another type.
        binding.addressRecyclerView.adapter = addressAdapter
        binding.bankRecyclerView.adapter = bankAdapter

        // Each of the three buttons uses a 600 ms debounce window.
        binding.completeOrderButton.setDebouncedClickListener(600L) {
            viewModel.onAction(CheckoutUiAction.CompleteOrder("complete_order"))
        }

        binding.saveBasketButton.setDebouncedClickListener(600L) {
            // The payment method is read from the view state at tap time, not captured when the
            // listener is set.
            viewModel.onAction(CheckoutUiAction.OnSaveBasketClick(viewModel.viewState.value.paymentMethod))
        }

        binding.cancelButton.setDebouncedClickListener(600L) {
            findNavController().navigate(RootActionNavigationBuilder.navigateToContractScreen())
        }

        setFragmentResultListener("REQUEST_KEY_SELECTED_ADDRESS") { requestKey, result ->
            when (requestKey) {
                "REQUEST_KEY_SELECTED_ADDRESS" -> {
                    // Uses Int.MAX_VALUE when the key is missing, then widens the id to Long; for
                    // example, 42 becomes 42L.
                    val customerAddressId =
                        BundleFactory.get(result, BundleKeys.ADDRESS_ID_KEY, Int.MAX_VALUE)
                    addressDelegate.onAddressIdSelected(customerAddressId.toLong())
                }
            }
        }

        // The three web view screens only close the payment dialog; their result bundles are
        // ignored.
        setFragmentResultListener("MasterPassWebViewFragment") { _, _ ->
            dismissPaymentDialog(this)
        }

        setFragmentResultListener("MobileExpressWebViewFragment") { _, _ ->
            dismissPaymentDialog(this)
        }

        setFragmentResultListener("CreditCardWebViewFragment") { _, _ ->
            dismissPaymentDialog(this)
        }

        // The 3-D Secure sheet's result: a verified card completes the order, else the popup shows.
        setFragmentResultListener("KEY_WEB_VIEW_FRAGMENT_RESULT_LISTENER") { _, result ->
            dismissPaymentDialog(this)
            // A missing RESULT_STATUS counts as false, the same as a failed verification.
            viewModel.completeCardPayment(result.getBoolean("RESULT_STATUS", false))
        }

        // Effects are collected only while the view is at least STARTED; collection is cancelled
        // on stop and starts again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect
                    .collect { handleEffect(it) }
            }
        }

        // The wallet's answer, which MainActivity posts to the same dispatcher when the wallet's
        // web checkout closes.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each wallet event is handed to the view model as it arrives, but only while the
                // view is started.
                paymentHandler.sharedEvents.collect { viewModel.onWalletResult(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a payment method list that differs from the previous one reaches the
                // delivery adapter.
                viewModel.viewState
                    .map { it.paymentMethodList }
                    .distinctUntilChanged()
                    .collect {
                        deliveryAdapter.submitList(it)
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The checkout list goes to the address adapter under the same rule: an equal list
                // is not submitted again.
                viewModel.viewState
                    .map { it.checkoutList }
                    .distinctUntilChanged()
                    .collect {
                        addressAdapter.submitList(it)
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Address input is enabled once both address lists are non-empty; a later false
                // value does nothing, so this code never disables it.
                viewModel.viewState
                    .map { it.withAddressList.isNotEmpty() && it.fullAddressList.isNotEmpty() }
                    .distinctUntilChanged()
                    .collect { toggleWithAddressList ->
                        if (toggleWithAddressList) {
                            addressDelegate.setAddressEnabled(true)
                        }
                    }
            }
        }

        // A card's installment options, once the server gives them, go to the card row (its listener).
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emits only when the installments list changes, so a change to other card fields
                // alone is skipped, and an empty list never reaches the listener.
                viewModel.viewState
                    .map { it.masterPassCreditCardUIModel }
                    .distinctUntilChangedBy { it.installments }
                    .collect { if (it.installments.isNotEmpty()) cardDelegate.callback?.invoke(it) }
            }
        }

        // Every delegate gets the view model here and loses it again in onDestroyView.
        deliveryDelegate.viewModel = viewModel
        addressDelegate.target = viewModel
        deliveryNameDelegate.view = viewModel
        paymentTypeDelegate.view = viewModel
        loanBankDelegate.delegate = viewModel
        agreementDelegate.view = viewModel
        installmentDelegate.viewModel = viewModel
        cardDelegate.viewModel = viewModel
        binDelegate.viewModel = viewModel

    }

    override fun onAgreementChecked(isChecked: Boolean) = agreementDelegate.onAgreementChecked(isChecked)

    override fun onAddressChanged(address: AddressUiModel) = addressDelegate.onAddressChanged(address)

    override fun onAddAddressClick() = addressDelegate.onAddAddressClick()

    override fun onAddressRefresh() = addressDelegate.onAddressRefresh()

    override fun resetCardForm() = cardDelegate.resetCardForm()

    override fun getPages(): MasterPassCreditCardUiModel = cardDelegate.getPages()

    override fun selectLoanBank(bankName: LoanBankUiModel?) = loanBankDelegate.selectLoanBank(bankName)

    override fun removeAddress(address: AddressUiModel) = addressDelegate.removeAddress(address)

    /**
     * Always reports the same-address box as checked, whereas onAddressChecked passes the real
     * state.
     */
    override fun onSameInvoiceAddressChecked() = addressDelegate.onSameAddressChecked(true)

    override fun onAddressChecked(isChecked: Boolean) = addressDelegate.onSameAddressChecked(isChecked)

    override fun onDeliveryOptionSelected(item: DeliveryOptionUiModel?) = deliveryDelegate.onDeliveryOptionSelected(item)

    override fun showError(errorMessage: String) = binDelegate.showError(errorMessage)

    // The card form's number and info icons both open the card's info tooltip.
    override fun onCreditCardNumberIconClick() = binDelegate.showImage(null)

    override fun onShowCreditCardInfoClick() = binDelegate.showImage(null)

    override fun onPaymentMethodSelected(method: PaymentMethodUiModel) = paymentTypeDelegate.onPaymentMethodSelected(method)

    override fun onGiftCardChecked(isChecked: Boolean) = paymentTypeDelegate.onGiftCardChecked(isChecked)

    override fun clearCardSelection() = cardDelegate.clearCardSelection()

    /**
     * Both info clicks show the same info text from the card delegate's model; onInfoClick shows
     * the infrastructure text instead.
     */
    override fun onMasterPassInfoClick() = showPopupDialog(cardDelegate.getPages().masterPassInfoText)

    override fun onSaveCardInfoClick() = showPopupDialog(cardDelegate.getPages().masterPassInfoText)

    override fun onInfoClick() = showPopupDialog(cardDelegate.getPages().masterPassCardInfrastructureText)

    override fun onCardFormInvalid() = cardDelegate.onCardFormInvalid()

    companion object {
        var isFirstLaunch = false

        // Closes the dialog tagged "PaymentDialogTag" only when it exists, is a DialogFragment and
        // its dialog is showing; otherwise nothing happens.
        fun dismissPaymentDialog(fragment: CheckoutFragment) {
            val dialog = fragment.childFragmentManager.findFragmentByTag("PaymentDialogTag")
            if (dialog is DialogFragment && dialog.dialog?.isShowing == true) {
                dialog.dismiss()
            }
        }
    }
}
