package app.checkout.returns

import android.view.View
import androidx.core.os.bundleOf
import app.image6.loadImage
import app.spinner.SpinnerItem
import app.util.fromHtml
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders each ReturnPopupEvent from the view model onto the ReturnOptionFragment views, adapters
 * and navigation. Each branch sets only the layouts it names, so any layout it leaves alone keeps
 * whatever state an earlier event gave it.
 */
class ReturnUiEventCollector(private val fragment: ReturnOptionFragment) : FlowCollector<ReturnPopupEvent> {

    override suspend fun emit(value: ReturnPopupEvent) {
        when (value) {
            is RefundPaymentOption -> {
                with(fragment.returnPlanListAdapter.value) {
                    update(value.returnPlans)
                }
                fragment.binding.bannerLayout.visibility = View.VISIBLE
                fragment.binding.billingLayout.visibility = View.GONE
                fragment.binding.addressLayout.visibility = View.GONE
                fragment.binding.headerRow.visibility = View.GONE
                fragment.binding.footerLayout.visibility = View.GONE
                fragment.binding.titleText.text = value.title.fromHtml()
                fragment.binding.iconImage.loadImage(value.imageUrl)
                // The store note shows only for a return from a store with showStoreNote set. Its
                // text is still set below even when hidden.
                fragment.binding.storeNoteText.visibility = if (value.returnMethod == ReturnMethod.RETURN_FROM_STORE && value.showStoreNote) View.VISIBLE else View.GONE
                // A null note becomes an empty string, so the text view never keeps an older note.
                fragment.binding.storeNoteText.text = (value.storeNote ?: "").fromHtml()
                // Simulation mode swaps the contact block in for the promo and shipping blocks.
                // The subtitle is written only in the other branch, so with simulations it keeps
                // its earlier text.
                if (value.showSimulation){
                    fragment.simulationAdapter.value.update(value.simulations)
                    fragment.binding.contactLayout.visibility = View.VISIBLE
                    fragment.binding.promoLayout.visibility = View.GONE
                    fragment.binding.shippingLayout.visibility = View.GONE
                }else{
                    fragment.binding.contactLayout.visibility = View.GONE
                    fragment.binding.promoLayout.visibility = View.VISIBLE
                    fragment.binding.shippingLayout.visibility = View.VISIBLE
                    fragment.binding.subtitleText.text = value.subtitle
                }
            }

            is ShowStoreAddress -> {
                // Both selections are cleared before the refund methods are rebound, so no choice
                // from an earlier step stays marked.
                fragment.paymentOptionAdapter.value.clearSelection()
                fragment.refundMethodAdapter.value.clearSelection()
                with(fragment.refundMethodAdapter.value) {
                    // Picking a method saves its subDescription1 as the store; a null value is
                    // saved as an empty string.
                    update(value.refundMethods, MultiTypeSelectionCallback { item ->
                        fragment.viewModel.saveStore(item.subDescription1 ?: "")
                    })
                }
                fragment.binding.addressLayout.visibility = View.GONE
                fragment.binding.headerRow.visibility = View.VISIBLE
                // The footer is hidden when there are no refund methods to choose from.
                fragment.binding.footerLayout.visibility = if (value.refundMethods.isNotEmpty()) View.VISIBLE else View.GONE
                with(fragment.refundStoreAdapter.value) {
                    update(value.refundStores)
                }
            }

            is ShowPaymentOptions -> {
                fragment.refundMethodAdapter.value.clearSelection()
                fragment.paymentOptionAdapter.value.update(value.paymentOptions)
                fragment.binding.footerLayout.visibility = View.GONE
                fragment.binding.headerRow.visibility = View.GONE
                // A null payment option list is treated like an empty one and hides the address
                // layout.
                fragment.binding.addressLayout.visibility = if (value.paymentOptions?.isNotEmpty() == true) View.VISIBLE else View.GONE
                fragment.binding.descriptionText.text = value.description
                fragment.refundStoreAdapter.value.update(value.refundStores)
            }

            is NationalIdSelection -> {
                fragment.binding.bannerLayout.visibility = View.VISIBLE
                fragment.binding.promoLayout.visibility = View.VISIBLE
                fragment.binding.billingLayout.visibility = View.GONE
                fragment.binding.addressLayout.visibility = View.GONE
                fragment.binding.cartLayout.visibility = View.VISIBLE
                val list = value.buyers
                fragment.binding.titleText.text = value.title.fromHtml()
                fragment.binding.spinnerHeader.visibility = if (value.showBuyers) View.VISIBLE else View.GONE
                fragment.binding.spinnerView.visibility = if (value.showBuyers) View.VISIBLE else View.GONE
                // The spinner is filled only when buyers are shown. The first entry is then
                // preselected, so one buyer is always chosen.
                if (value.showBuyers) {
                    fragment.binding.spinnerView.setDataSet(
                        list.map {
                            SpinnerItem(it.citizenshipId, it.country)
                        }
                    )
                    fragment.binding.spinnerView.setFirstSelected()
                }
            }

            is NavigateToCompleteReturn -> {
                // A missing store address reaches the next screen as an empty string, not null.
                val storeAddress = value.storeAddress?.address ?: ""
                fragment.navigator.navigate(
                    fragment.navController,
                    ScreenDestination.CompleteReturn(
                        value.orderId,
                        value.orderNumber,
                        value.returnType,
                        value.cargoCompany,
                        value.cargoId,
                        value.cargoCode,
                        value.shippingAddressId,
                        value.billingAddressId,
                        value.refundMethodId,
                        value.refundMethodName,
                        storeAddress,
                        value.storeId
                    )
                )
            }

            is RedirectWithPostDto -> {
                fragment.binding.bannerLayout.visibility = View.GONE
                fragment.binding.promoLayout.visibility = View.GONE
                fragment.binding.shippingLayout.visibility = View.GONE
                fragment.binding.contactLayout.visibility = View.GONE
                fragment.binding.actionLayout.visibility = View.GONE
                fragment.binding.cartLayout.visibility = View.GONE
                fragment.binding.noticeLayout.visibility = View.GONE
                fragment.binding.billingLayout.visibility = View.VISIBLE
                fragment.binding.paymentLayout.visibility = View.GONE
                // Cargo returns show the address block and store returns show the footer and
                // header. Both need uiState.showReturnOptions; without it all three stay hidden.
                fragment.binding.addressLayout.visibility = if (value.returnMethod == ReturnMethod.RETURN_WITH_CARGO && fragment.uiState.showReturnOptions) View.VISIBLE else View.GONE
                fragment.binding.footerLayout.visibility = if (value.returnMethod == ReturnMethod.RETURN_FROM_STORE && fragment.uiState.showReturnOptions) View.VISIBLE else View.GONE
                fragment.binding.headerRow.visibility = if (value.returnMethod == ReturnMethod.RETURN_FROM_STORE && fragment.uiState.showReturnOptions) View.VISIBLE else View.GONE
            }

            is ShowCartOptions -> {
                fragment.binding.bannerLayout.visibility = View.VISIBLE
                fragment.binding.contactLayout.visibility = View.GONE
                fragment.binding.actionLayout.visibility = View.GONE
                fragment.binding.cartLayout.visibility = View.VISIBLE
                fragment.binding.noticeLayout.visibility = View.GONE
                fragment.binding.billingLayout.visibility = View.GONE
                fragment.binding.paymentLayout.visibility = View.GONE
                fragment.binding.addressLayout.visibility = View.GONE
                fragment.binding.footerLayout.visibility = View.GONE
                fragment.binding.headerRow.visibility = View.GONE
            }

            is BillingVisibilityChanged -> {
                fragment.binding.billingLayout.visibility = if (value.visible) View.VISIBLE else View.GONE
            }

            is EditRefundPlan -> {
                val selectedStep = value.step
                fragment.binding.bannerLayout.visibility = View.VISIBLE
                fragment.binding.promoLayout.visibility = View.GONE
                fragment.binding.shippingLayout.visibility = View.GONE
                fragment.binding.contactLayout.visibility = View.VISIBLE
                fragment.binding.actionLayout.visibility = View.GONE
                fragment.binding.cartLayout.visibility = View.GONE
                fragment.binding.noticeLayout.visibility = View.GONE
                fragment.binding.billingLayout.visibility = View.GONE
                fragment.binding.paymentLayout.visibility = if (selectedStep == ReturnStep.PAYMENT) View.VISIBLE else View.GONE
                fragment.binding.addressLayout.visibility = View.GONE
                fragment.binding.footerLayout.visibility = View.GONE
                fragment.binding.headerRow.visibility = View.GONE
                // The lists are refreshed after the visibility changes, and the simulations come
                // from uiState rather than from the event.
                fragment.updateRefundPlanList()
                fragment.simulationAdapter.value.update(fragment.uiState.simulations)
                // The keyboard request is posted so it runs after this frame's visibility changes,
                // once the store id field is on screen.
                if (selectedStep == ReturnStep.PAYMENT) {
                    fragment.viewModel.dispatch(PaymentSelectedAction)
                    fragment.binding.root.post {
                        fragment.binding.storeIdInput.showKeyboard()
                    }
                }
            }

            is UpdateButtonProgress -> {
                // The button callback is routed by action type. SUBMIT and
                // FINALIZE_ORDER_RETURN_LIST both finalize the return for the order in uiState.
                // Any other type does nothing.
                fragment.binding.submitButton.updateState(value.actionType, value.isLoading, value.isEnabled) {
                    when (value.actionType) {
                        REFUND_PAYMENT_METHOD -> {
                            fragment.viewModel.handleErrorEvent(value.actionType, "")
                        }

                        SUBMIT, FINALIZE_ORDER_RETURN_LIST -> {
                            fragment.viewModel.finalizeOrderReturn(fragment.uiState.orderNumber)
                        }

                        VALIDATE_AUTHORIZATION -> {
                            fragment.viewModel.createOrderDto(value.authorization)
                        }

                        else -> Unit
                    }
                }
            }

            is PaymentMethodSummary -> {
                fragment.returnPlanListAdapter.value.update(value.returnPlans)
                fragment.binding.shippingLayout.visibility = View.VISIBLE
                fragment.binding.subtitleText.text = value.subtitle
                fragment.binding.contactLayout.visibility = View.GONE
                fragment.binding.promoLayout.visibility = View.VISIBLE
                fragment.binding.paymentLayout.visibility = View.GONE
            }
            is ValidityChangedEvent -> {
                // INVISIBLE rather than GONE keeps the error line's space, so the field does not
                // shift when the error toggles.
                fragment.binding.errorText.visibility = if (value.valid) View.INVISIBLE else View.VISIBLE
                fragment.binding.codeText.setBackgroundResource(
                    if (value.valid) R.drawable.bg_edittext
                    else R.drawable.bg_edittext_error
                )
            }
            is ShowDeleteAddressDialog -> {
                val popUpDialogFragment = PopupDialogFragment()
                popUpDialogFragment.dismissCallback = MpDialogDismissCallback(fragment, value)
                val args = PopupDialogArgs(
                    title = value.title,
                    negativeButtonText = value.negativeText,
                    positiveButtonText = value.positiveText,
                    buttonOrientation = ButtonOrientation.HORIZONTAL,
                    image = R.drawable.ic_pop_up_warning
                )
                // Both popups pass their args under the same "POPUP_DIALOG_ARGS" key.
                popUpDialogFragment.arguments = bundleOf("POPUP_DIALOG_ARGS" to args)
                popUpDialogFragment.show(fragment.childFragmentManager, "OrderReturnOptionFragment")
            }

            // This event carries no data. The store list is read from uiState, and the refund
            // plans are refreshed with it.
            UpdateRefundStoreList -> {
                fragment.storeListAdapter.update(fragment.uiState.stores)
                fragment.updateRefundPlanList()
            }

            is LoadingStateChanged -> {
                // The store list is refreshed only when the payment step becomes visible.
                if (value.step == ReturnStep.PAYMENT) {
                    fragment.binding.paymentLayout.visibility = View.VISIBLE

                    fragment.storeListAdapter.update(fragment.uiState.stores)
                    // The scroll is posted so it runs after paymentLayout is made visible and laid
                    // out. The y target is the top of searchLayout.
                    fragment.binding.scrollView.post {
                        fragment.binding.scrollView.scrollTo(fragment.binding.scrollView.right, fragment.binding.searchLayout.top)
                    }

                } else {
                    fragment.binding.paymentLayout.visibility = View.GONE
                }
                fragment.updateRefundPlanList()
            }

            is DeleteBankAccountPopup -> {
                val popUpDialogFragment = PopupDialogFragment()
                val accountId = value.accountId
                popUpDialogFragment.dismissCallback = PopUpReasonClickListener(fragment, accountId)
                // The popup texts are read from the view state at the time the event arrives.
                val args = PopupDialogArgs(
                    title = fragment.viewModel.getViewState().removePopupTitle,
                    positiveButtonText = fragment.viewModel.getViewState().removePopupPositiveText,
                    negativeButtonText = fragment.viewModel.getViewState().removePopupNegativeText,
                    image = R.drawable.ic_new_remove_pop_up
                )
                popUpDialogFragment.arguments = bundleOf("POPUP_DIALOG_ARGS" to args)
                popUpDialogFragment.show(fragment.childFragmentManager, "PopupDialog")
            }

            is Finish ->{
                fragment.navigator.navigateUp(fragment.navController)
            }

            is ShowNationalIdSummary ->{
                fragment.binding.cartLayout.visibility = View.GONE
                fragment.binding.noticeLayout.visibility = View.VISIBLE
                fragment.binding.shippingLayout.visibility = View.VISIBLE
                fragment.binding.summaryText.text = value.summary
            }

            is NavigateToWebView ->{
                fragment.navigator.navigate(
                    fragment.navController,
                    ScreenDestination.WebViewBottomSheet(fragment.stringResourceManager.getString(R.string.briroDex), value.briroDexUrl)
                )
            }
        }
    }
}
