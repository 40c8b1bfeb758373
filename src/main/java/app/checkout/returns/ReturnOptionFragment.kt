/*
 * Shows the return flow's options screen: it binds eight lists to adapters, turns clicks into view
 * model calls, and redraws from the view model's state and one-shot events. Each listener callback
 * that the adapters invoke on the fragment is passed to one of five handler objects. Those
 * handlers target the view model only from the end of onViewCreated until onDestroyView. Four
 * coroutines collect state and one collects events, all in the view's lifecycle scope, so they
 * stop when the view is destroyed and start again with the next view.
 */
package app.checkout.returns

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lcw.navigation.ScreenDestination
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.CustomerReturnStoreAddressUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderReturnOptionBinding
import com.belrator.android.R
import app.adapter2.CallbackAdapter
import app.bridge.MultiListenerAdapter
import app.converters.ResponseMapper
import app.decor.SwitchingAdapter
import app.callbacks2.DispatchTask
import app.ui.actions.InfoWindowRenderer
import ui.util.setDebouncedClickListener
import app.checkout.adapter3.BankAccountAdapter
import app.checkout.adapter3.RefundMethodAdapter
import app.checkout.adapter3.RefundPlanItemAdapter
import app.checkout.adapter3.RefundPlanListAdapter
import app.checkout.adapter3.ReturnMethodAdapter
import app.checkout.adapter3.ReturnMethodMessageAdapter
import app.checkout.adapter3.ReturnShippingCompanyAdapter
import app.checkout.adapter3.StoreAddressAdapter
import app.checkout.returns.listener.PaymentOptionListener
import app.checkout.returns.listener.PickupListener
import app.checkout.callbacks.BankAccountCallback
import app.diff.ItemDiffCallback
import app.diff2.DiffCallback
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankAccountListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import app.checkout.returns.listener.ReturnMethodListener
import app.checkout.returns.listener.ShippingCompanyListener
import app.checkout.returns.listener.StoreListener
import app.locale.LocalizedStrings
import app.util.viewBinding
import app.store2.LayoutFragmentBase
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ReturnOptionFragment : LayoutFragmentBase(9), ReturnMethodListener,
    ShippingCompanyListener,
    PaymentOptionListener,
    StoreListener,
    PickupListener,
    BankAccountCallback {
    val binding by viewBinding(FragmentOrderReturnOptionBinding::bind)
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation and configuration
     * changes while the fragment lives.
     */
    override val viewModel: ReturnOptionViewModel by viewModels()

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    override fun onReturnMethodConfirmed(
        returnOptionId: Long,
        returnMethodTitle: String,
        returnShippingCompanyModel: ReturnShippingCompanyUiModel,
        shippingCompanyLabelFee: Boolean,
        returnOptionMessageList: List<*>,
        showBottomSheet: Boolean,
    ) {
        // Sent through returnMethodHandler rather than to the view model directly, so a callback
        // arriving after onDestroyView reaches a handler with no target.
        returnMethodHandler.onReturnMethodConfirmed(
            returnOptionId,
            returnMethodTitle,
            returnShippingCompanyModel,
            shippingCompanyLabelFee,
            returnOptionMessageList,
            showBottomSheet,
        )
    }

    // Shows the items of the selectable and non-selectable refund plans only.
    fun updateRefundPlanList() {
        val uiState = viewModel.uiState.value
        // Example: plans titled nonSelectable (2 items), other (3 items) and selectable (1 item)
        // give a flat list of 3 items, and a state with no plans submits an empty list.
        val list = uiState.refundPlanList.flatMap { model ->
            when (model.title) {
                "nonSelectable", "selectable" -> model.items
                else -> emptyList()
            }
        }
        // Called after every state emission by a collector in onViewCreated, so the submitted
        // items follow the latest refundPlanList.
        refundPlanAdapter.submitList(list)
    }

    override fun onShippingCompanySelected(
        shippingCompanyId: Long,
        shippingCompanyName: String,
        shippingCompanyImage: String,
    ) {
        shippingCompanyHandler.onShippingCompanySelected(shippingCompanyId, shippingCompanyName, shippingCompanyImage)
    }

    override fun notifyDone() {
        // Forwarded to paymentHandler, the same handler that receives onPaymentOptionSelected.
        paymentHandler.notifyDone()
    }

    /**
     * Each handler is created with the fragment and lives as long as it, across views; its target
     * is set at the end of onViewCreated and cleared in onDestroyView.
     */
    private val returnMethodHandler = MultiListenerAdapter(9, false)
    private val shippingCompanyHandler = InfoWindowRenderer(16, false)
    private val storeHandler = CallbackAdapter(20, 0.toByte())
    private val paymentHandler = SwitchingAdapter(17, false)
    private val pickupHandler = ResponseMapper(12, false)

    override fun onDestroyView() {
        // Targets are cleared before the base class tears the view down, so callbacks from a dying
        // view no longer reach the view model through these handlers.
        returnMethodHandler.target = null
        shippingCompanyHandler.target = null
        storeHandler.target = null
        paymentHandler.target = null
        pickupHandler.target = null
        super.onDestroyView()
    }

    /**
     * Each lazy adapter is created on first use in onViewCreated and then kept by the fragment, so
     * a recreated view gets the same adapter instances with their current lists.
     */
    private val returnMethodAdapter by lazy { ReturnMethodAdapter(this) }
    private val returnMethodMessageAdapter by lazy { ReturnMethodMessageAdapter(this) }
    private val returnShippingCompanyAdapter by lazy { ReturnShippingCompanyAdapter(this) }
    private val storeAddressAdapter by lazy { StoreAddressAdapter(this) }
    private val refundAccountListAdapter by lazy { BankAccountAdapter(this) }
    /**
     * Unlike the other adapters, this one takes no listener; item comparison comes from a
     * DiffCallback built from two ItemDiffCallback instances.
     */
    private val refundPlanAdapter by lazy { RefundPlanItemAdapter(DiffCallback<RefundPlanItemListUiModel>(ItemDiffCallback(23), ItemDiffCallback(24))) }
    private val deliveryOptionAdapter by lazy { RefundPlanListAdapter(this) }
    private val cancelReasonAdapter by lazy { RefundMethodAdapter(this) }

    /** The bank account list's and the store list's adapters, as the merged DispatchTask (kinds 8, 9) reaches them. */
    val bankAccountAdapter: BankAccountAdapter get() = refundAccountListAdapter
    val storeAdapter: StoreAddressAdapter get() = storeAddressAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The header's left button sends a back press through the activity's dispatcher, so
        // registered back callbacks run just as for the system back key.
        binding.header.updateHeader(
            title = stringResourceManager.getString(R.string.refund),
            leftClickListener = { requireActivity().onBackPressedDispatcher.onBackPressed() },
        )

        with(binding) {
            // Every click below is debounced with a 600 ms timeout to drop repeated taps; the logo
            // acts as back, and the badge and close image both call onCloseClicked.
            logoImage.setDebouncedClickListener(timeout = 600L) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            badgeImage.setDebouncedClickListener(timeout = 600L) { viewModel.onCloseClicked() }
            closeImage.setDebouncedClickListener(timeout = 600L) { viewModel.onCloseClicked() }
            arrowImage.setDebouncedClickListener(timeout = 600L) { viewModel.onArrowClicked() }
            spinnerView.setOnItemSelectedListener { position ->
                viewModel.onRefundMethodChanged(position)
            }

            layoutRoot.setDebouncedClickListener(timeout = 600L) { viewModel.onContainerClicked() }
        }
        binding.submitButton.setDebouncedClickListener(timeout = 600L) { viewModel.onSubmitClicked() }
        // A new IBAN for the refund: its form's sheet, whose saved account comes back to the view model.
        binding.tvNewIban.text = stringResourceManager.getString(R.string.addNewAccount)
        binding.tvNewIban.setDebouncedClickListener(timeout = 600L) {
            // Each tap creates a new sheet and gives it a ReturnFragmentResultHandler bound to
            // this fragment before showing it in the parent fragment manager under a fixed tag.
            AddNewIbanBottomSheetFragment().apply { presenter = ReturnFragmentResultHandler(this@ReturnOptionFragment, 1) }
                .show(parentFragmentManager, "AddNewIbanBottomSheetFragment")
        }

        // Each state collector reruns on every uiState emission and is cancelled with the view's
        // lifecycle, so no collector touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The method list is visible only in the RETURN_OPTIONS step, and the plan list below
            // only in RETURN_PAYMENT_OPTIONS; in any other step both are hidden.
            viewModel.uiState.collect { state ->
                binding.rvReturnMethods.isVisible = state.step == ReturnStep.RETURN_OPTIONS
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.rvRefundPlans.isVisible = state.step == ReturnStep.RETURN_PAYMENT_OPTIONS
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                returnMethodAdapter.submit(state.returnOptions)
                // The chosen method's cargo companies, and the refund methods' sections once loaded.
                returnShippingCompanyAdapter.submitList(state.returnMethodSelectedCompany.returnShippingCompanyList.orEmpty())
                // The stores show for a return at a store; the bank accounts and the new IBAN's link for a refund to a bank account.
                binding.rvStoreAddresses.isVisible = state.returnMethodType == ReturnMethod.RETURN_FROM_STORE
                // The bank accounts and the new-IBAN link depend on the same value, so they appear
                // and disappear together; any selectedRefundType other than 1 hides both.
                binding.rvBankAccounts.isVisible = state.selectedRefundType == 1
                binding.tvNewIban.isVisible = state.selectedRefundType == 1
                // A copy of the plan list is passed, so the adapter gets a list object distinct
                // from the one held in state.
                deliveryOptionAdapter.submitList(state.refundPlanList.toList())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                // Reads viewModel.uiState.value instead of the emitted value; the two are the same
                // unless another update has landed in between.
                updateRefundPlanList()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // receiveAsFlow hands each event to a single receiver, so an event read here is not
            // seen by any other collector.
            viewModel.uiEvents.receiveAsFlow().collect { event ->
                if (event is UpdateButtonProgress) {
                    // A loading event disables the button; onPaymentOptionLoaded sends isLoading
                    // true on its complete-return path, which leaves the button disabled there.
                    binding.submitButton.isEnabled = !event.isLoading
                    // The button's progress and text; a tap, only while it is clickable, hands the
                    // view model the text shown (ReturnFormAction tells continue from complete by it).
                    binding.submitButton.setProgressState(event.progress, event.text, event.isClickable) { viewModel.onAction(ReturnFormAction(event.text)) }
                }
                // Complete return tapped: the completed return's screen, which completes it with the server.
                // The stores offered, the chosen one selected once they are listed; the bank accounts again (as copies, so a changed choice redraws).
                if (event is ShowStoreAddress) storeAddressAdapter.submitList(event.customerReturnStoreAddressList, DispatchTask(9, event, this@ReturnOptionFragment))
                // Matched by equality instead of a type check; the list comes from the current
                // state, not from the event.
                if (event == BankAccountSelected) refundAccountListAdapter.submitList(viewModel.uiState.value.bankAccountList.map { it.copy() })
                // A null returnMethodId or selectedStore leaves returnType, storeAddress and
                // storeId null, while complete is always true from this screen.
                if (event is NavigateToCompleteReturn) navigator.navigate(findNavController(), ScreenDestination.CompleteReturn(
                    orderId = event.orderId, orderNumber = event.orderNumber, returnType = event.returnMethodId?.toInt(),
                    cargoCompany = event.shippingCompanyName, cargoId = event.shippingCompanyId, refundMethodId = event.refundPaymentMethodId,
                    storeAddress = event.selectedStore?.storeAddress, storeId = event.selectedStore?.customerReturnStoreAddressId, complete = true,
                ))
            }
        }

        with(binding) {
            rvReturnMethodMessages.animation = null

            rvReturnMethods.adapter = returnMethodAdapter
            rvReturnMethodMessages.adapter = returnMethodMessageAdapter
            rvShippingCompanies.adapter = returnShippingCompanyAdapter
            rvStoreAddresses.adapter = storeAddressAdapter
            rvBankAccounts.adapter = refundAccountListAdapter
            rvRefundPlanItems.adapter = refundPlanAdapter
            rvRefundPlans.adapter = deliveryOptionAdapter
            rvRefundMethods.adapter = cancelReasonAdapter
        }

        // Targets are set last, after every adapter is attached, and stay set until onDestroyView
        // clears them.
        returnMethodHandler.target = viewModel
        shippingCompanyHandler.target = viewModel
        storeHandler.target = viewModel
        paymentHandler.target = viewModel
        pickupHandler.target = viewModel
    }

    /**
     * Bank account choices, from the adapter's rows or from the click overrides below, all go to
     * pickupHandler.
     */
    override fun onBankAccountSelected(
        bankAccountId: Int,
        bankAccountName: String,
    ) {
        pickupHandler.onBankAccountSelected(bankAccountId, bankAccountName)
    }

    override fun onBankAccountIndexSelected(index: Int) {
        pickupHandler.onBankAccountIndexSelected(index)
    }

    // The account list's rows report the account's id (narrowed to Int) as the first commit's
    // click action does: with its bank's name when chosen, alone when deleted.
    override fun onBankAccountClick(account: BankAccountListUiModel) {
        onBankAccountSelected(account.bankAccountId.toInt(), account.bankName)
    }

    override fun onDeleteBankAccount(account: BankAccountListUiModel) {
        onBankAccountIndexSelected(account.bankAccountId.toInt())
    }

    /**
     * Store picks go to storeHandler and payment option picks to paymentHandler, in the same
     * forwarding pattern as the other callbacks.
     */
    override fun onStoreAddressSelected(store: CustomerReturnStoreAddressUiModel) {
        storeHandler.onStoreAddressSelected(store)
    }

    override fun onStoreCodeSelected(
        storeId: Long,
        storeCode: String,
    ) {
        storeHandler.onStoreCodeSelected(storeId, storeCode)
    }

    override fun onPaymentOptionSelected(option: Int) {
        paymentHandler.onPaymentOptionSelected(option)
    }

    companion object {
        /** The binding delegate's property, as the merged adapter factory (product.dto.SerializerHolder30 kinds 13 and 14) reads it. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(ReturnOptionFragment::binding)
    }
}
