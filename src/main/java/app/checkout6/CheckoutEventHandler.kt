/*
 * Turns each DialogRequest emitted for the checkout screen into UI work: tooltips, a birth-date
 * picker, popups, bottom sheets, payment SDK calls and navigation. The handler runs inside
 * with(fragment), so binding, viewModel, appNavigator, navController and both fragment managers
 * are the CheckoutFragment's own. Results go back either through sendEvent or through
 * viewModel.onAction, which reads the current uiState at the moment of the call. Many branches use
 * requireContext, binding or viewLifecycleOwner, so handle must only be called while the fragment
 * is attached and its view exists.
 */
package app.checkout6

import addresstype.AddressType
import addressselection.AddressSelectionBottomSheetFragment
import android.app.DatePickerDialog
import android.content.res.Configuration
import android.graphics.Color
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import animation.TooltipAnimator
import checkout.address.ui.AddBillingAddressFragment
import com.zendemex.sdk.ZendeMex
import com.zendemex.sdk.helpers.CorvusSDKException
import com.google.android.play.core.appupdate.b_2
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import app.creditcard.webview.CreditCardWebViewFragment
import databinding.LayoutTooltipImageBinding
import formatting.orEmptyText
import kotlinx.coroutines.launch
import loadmore.LoadMoreInformationViewHolder
import app.masterpass.otp.MasterPassDialogFragment
import app.stock.BasketNoStockDialogFragment
import pickpoint.PickPointFragment
import popup.ActionPosition
import popup.PopupDialog
import storeaddress.AddStoreAddressFragment
import tooltip.TooltipDimens
import tooltip.showAlignTopAlways
import util.DimensionConverter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds no state of its own; every branch reads and writes members of the wrapped fragment, so one
 * handler belongs to exactly one fragment instance.
 */
class CheckoutEventHandler(private val fragment: CheckoutFragment)  {

    /**
     * Dispatches on the concrete event type; IdleEvent deliberately produces no effect, and the
     * when is used as a statement, so an unmatched event is silently ignored.
     */
    fun handle(event: DialogRequest) {
        with(fragment){
        when (event) {
                is ShowImageTooltipEvent -> {
                    // Anchors a text tooltip above the event's image view, bound to the view
                    // lifecycle, with a dp_4 top margin and a dp_100 width.
                    event.imageView.showAlignTopAlways(
                        viewLifecycleOwner, event.text,
                        TooltipDimens(
                            marginResTop = R.dimen.dp_4,
                            widthRes = R.dimen.dp_100
                        )
                    )
                }

                is ResetRotationEvent -> {
                    // Walks every adapter position, but findViewHolderForAdapterPosition returns
                    // null for rows not currently laid out, so only visible rows are reset;
                    // off-screen rows keep whatever state they are rebound with.
                    repeat(loadMoreInformationAdapter.value.itemCount) { i ->
                        val viewHolder =
                            binding.rvLoadMoreInformation.findViewHolderForAdapterPosition(i)
                        // The type check also skips positions whose holder is null or of another
                        // view type.
                        if (viewHolder is LoadMoreInformationViewHolder) {
                            // Collapses the row: the arrow icon returns to 0 degrees and the
                            // expandable area gets a height of 0.
                            viewHolder.binding.apply {
                                ivMoreInfoTypeIcon.rotation = 0f
                                layoutMoreInfoType.updateLayoutParams {
                                    height = 0
                                }
                            }

                        }
                    }
                    // The floating tooltip is reset together with the rows so its position stays
                    // in step with the collapsed list.
                    TooltipAnimator.reset(binding.clTooltip)
                }

                is LoanBirthDateEvent -> {
                    // The bank object is mutated in place by both dialog callbacks and then handed
                    // back to the view model.
                    val bank = event.loanBank
                    // Starts at the current time; it stays there if the stored birth date cannot
                    // be parsed.
                    val calendar = Calendar.getInstance()

                    // The dismiss listener fires after a date is picked as well as on cancel, so
                    // this flag is what tells the two apart.
                    var dateSetFlag = false

                    // Parsing failures are caught and printed, leaving the calendar at today,
                    // which the 18-year clamp below then pulls back.
                    try {
                        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
                        // Expects the dd.MM.yyyy form, e.g. 05.03.1990 sets the picker's initial
                        // date to 5 March 1990.
                        val minDate = dateFormat.parse(bank.birthDate)
                        minDate?.let { calendar.time = it }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // cal18 is the latest allowed birth date: exactly 18 years before now.
                    val cal18 = Calendar.getInstance()
                    cal18.add(Calendar.YEAR, -18)
                    // Clamps the initial date; a stored birth date of 01.01.2015, or an unparsed
                    // date left at today, is replaced by the 18-years-ago date so the picker never
                    // opens past its maximum.
                    if (calendar.after(cal18)) {
                        calendar.time = cal18.time
                    }

                    // The themed wrapper carries a copy of the configuration with the app's locale
                    // from localeHelper, so month and day names follow that locale rather than the
                    // device default.
                    DatePickerDialog(
                        ContextThemeWrapper(requireContext(), requireContext().theme).apply {
                            applyOverrideConfiguration(
                                Configuration(requireContext().resources.configuration).apply {
                                    setLocale(localeHelper.getLocale())
                                }
                            )
                        },
                        { _, year, mounth, dayOfMounth ->
                            dateSetFlag = true
                            // The picked values are converted to strings and joined in day, month,
                            // year order before the view model is told to proceed with the loan.
                            bank.selectedBirthDate = combineDateFromDigits("$dayOfMounth", "$mounth", "$year")
                            viewModel.onAction(
                                CheckoutAction.OnBankSelectedProceedLoan(
                                    bank = bank,
                                    uiState = viewModel.uiStateHolder.uiState.value
                                )
                            )
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).apply {
                        // Caps selectable dates at the 18-years-ago instant, matching the clamp
                        // applied to the initial date.
                        datePicker.maxDate = cal18.timeInMillis

                        setOnDismissListener {
                            // Only a dismiss without a prior date selection counts as
                            // cancellation: the bank is marked cancelled and not selected, and the
                            // same proceed action is sent so the view model can react to the
                            // cancel.
                            if (!dateSetFlag) {
                                bank.isDateSelectionCancelled = true
                                bank.isBirthDateSelected = false
                                viewModel.onAction(
                                    CheckoutAction.OnBankSelectedProceedLoan(
                                        bank = bank,
                                        uiState = viewModel.uiStateHolder.uiState.value
                                    )
                                )
                            }
                        }
                    }.show()
                }


                is ShowTooltipAdjustEvent -> {
                    // A missing adapter counts as zero rows.
                    val loadMoreInformationAdapterItemCount =
                        binding.rvLoadMoreInformation.adapter?.itemCount ?: 0
                    val selectedProductsAdapterCount =
                        binding.rvSelectedProducts.adapter?.itemCount ?: 0

                    // Each row of either list adds 30 dp, plus a fixed 16 dp; with 2 selected
                    // products and 3 info rows this gives 60 + 90 + 16 = 166 dp.
                    val yOffset = (30 * selectedProductsAdapterCount) + 30 * loadMoreInformationAdapterItemCount + 16
                    // The horizontal shift adds the event's offset to that vertical value, e.g.
                    // offset 20 with the example above gives 186 dp; both are converted to pixels
                    // before animating.
                    val xOffset = event.offset + yOffset
                    binding.clTooltip.let {
                        TooltipAnimator.moveTo(
                            tooltipItem = it,
                            xOffset = DimensionConverter.dpToPx(
                                xOffset,
                                requireContext()
                            ),
                            yOffset = DimensionConverter.dpToPx(yOffset, requireContext())
                        )
                    }
                }

                is ShowTooltipResetEvent -> {
                    // Uses the same row counts as the adjust branch.
                    val loadMoreInformationAdapterItemCount =
                        binding.rvLoadMoreInformation.adapter?.itemCount ?: 0
                    val selectedProductsAdapterCount =
                        binding.rvSelectedProducts.adapter?.itemCount ?: 0

                    // Same formula as in ShowTooltipAdjustEvent, e.g. 1 product and 0 info rows
                    // gives 46 dp.
                    val yOffset = (30 * selectedProductsAdapterCount) + 30 * loadMoreInformationAdapterItemCount + 16
                    // Only an x offset is passed here, computed from the row-based value, so the y
                    // position is left to TooltipAnimator's default.
                    binding.clTooltip.let {
                        TooltipAnimator.moveTo(
                            tooltipItem = it,
                            xOffset = DimensionConverter.dpToPx(yOffset, requireContext())
                        )
                    }
                }

                is UpdateCheckoutProgress -> {
                    // Text and content description are set from the same value so accessibility
                    // services read the button's current label.
                    binding.btnCheckout.apply {
                        text = event.text
                        contentDescription = event.text
                        isError = event.isError
                        isClickable = event.isClickable
                    }

                }
                is ShowPopupEvent -> {
                    // Reuses the fragment's single held popup instance and overwrites its
                    // arguments on every event.
                    popupDialog.value.apply {
                        // No cancel action is added, and the actions are laid out horizontally.
                        arguments =
                            bundleOf(
                                "POPUP_DIALOG_ARGS" to
                                    PopupDialogArgs(
                                        description = event.message,
                                        okTitle = event.primaryButtonText,
                                        cancelTitle = event.secondaryButtonText,
                                        addCancel = false,
                                        actionPosition = ActionPosition.HORIZONTAL,
                                        resId = R.drawable.ic_pop_up_black_warning
                                    )
                            )

                        // The problematic product is removed only when the primary button text
                        // equals the literal "Tamam"; for any other text the click sends nothing.
                        onButtonClick = {
                           if (event.primaryButtonText == "Tamam") {
                               viewModel.onAction(CheckoutAction.RemoveProblematicProductEvent(event.productId))

                            }
                        }
                        // Shown on the child fragment manager, so the dialog is tied to this
                        // fragment.
                        show(childFragmentManager, "PopupDialog")
                    }
                }

                is ShowStoreAddressEvent -> {
                    // The numeric type id is mapped to an AddressType whose name becomes the form
                    // title.
                    AddressType.fromId(event.addressTypeId)
                        .let {
                            // Map requests are forwarded as AddressRemoteMapNavigationEvent; a
                            // confirmed contact becomes an AddShipmentAddressEvent carrying the
                            // save flag, true in the second position, and the event's invoice
                            // flag. Phone codes are a snapshot of the current UI state.
                            AddStoreAddressFragment.newInstance(
                                addressTitle = it.name,
                                isInvoiceAddress = event.isInvoiceAddress,
                                onShowMap = {
                                    sendEvent(AddressRemoteMapNavigationEvent(it))
                                },
                                onAddressConfirm = { contact ->
                                    sendEvent(
                                        event = AddShipmentAddressEvent(
                                            event.isSaveAddress,
                                            true,
                                            event.isInvoiceAddress,
                                            contact
                                        )
                                    )
                                },
                                phoneCodes = viewModel.uiStateHolder.uiState.value.addressInfo.phoneCodes
                            )
                        }.show(parentFragmentManager, "AddStoreAddressFragment")

                }

                is ShowPickPointEvent -> {
                    // The sheet receives the current address under ADDRESS_KEY and forwards its
                    // own events unchanged through sendEvent.
                    PickPointFragment().apply {
                        arguments = bundleOf("ADDRESS_KEY" to event.address)

                        onEvent = { sendEvent(it) }

                        // A pick-point choice is always sent as a non-invoice shipment address,
                        // with the save flag chosen in the sheet.
                        onAddressSelected = { address, isSaveAddress -> sendEvent(
                            event = AddShipmentAddressEvent(
                                isSaveAddress = isSaveAddress,
                                invoiceAddress = false,
                                address = address
                            )
                        )  }
                    }.show(parentFragmentManager, "PickPointFragment")
                }

                is ShowWarningPopupEvent -> {
                    // A fresh dialog each time, unlike ShowPopupEvent; its only button text is the
                    // cancel title.
                    PopupDialog().apply {
                        arguments =
                            bundleOf(
                                "POPUP_DIALOG_ARGS" to
                                    PopupDialogArgs(
                                        title = event.title,
                                        description = event.message,
                                        cancelTitle = event.buttonText,
                                        resId = R.drawable.ic_pop_up_black_warning
                                    )
                            )

                        // Any button click just closes the dialog; nothing is sent back.
                        onButtonClick = { dismiss() }
                    }.show(childFragmentManager, "PopupDialog")
                }
                is ShowOrderConfirmationEvent -> {
                    // Passes ScreenDestination.OrderConfirmation through b_2.f before navigating,
                    // with false as the third argument.
                    appNavigator.navigate(
                        navController,
                        b_2.f(ScreenDestination.OrderConfirmation),
                        false
                    )
                }

                is InitObreMexSdkEvent -> {
                    // The SDK reports its request code through the callback, which is wrapped in a
                    // payment result marked as not 3DS.
                    obreMexManager.initObreMexSdk(
                        clientSecret = event.clientSecret,
                        publicKey = event.publicKey,
                        requestCodeCallBack = {
                            sendEvent(
                                CheckoutAction.OnPaymentResultEvent(
                                    it,
                                    is3ds = false
                                )
                            )
                        }
                    )

                }

                is CreditCardCheckoutEvent -> {
                    // A CorvusSDKException is logged and its message shown in the warning popup.
                    try {
                        // Only CorvusSDKException is caught here; any other exception thrown by
                        // the checkout call propagates out of handle.
                        ZendeMex.checkout(requireActivity(), event.checkoutRequest, event.environment)
                    } catch (e: CorvusSDKException) {
                        Log.d("TAG", "exception ${e.message}")
                        showPopupDialog(e.message.orEmpty())
                    }

                }

                is ShowCvvTooltipEvent -> {
                    // With no anchor view the event does nothing.
                    val anchorView = event.anchorView
                    if (anchorView != null) {
                        // The balloon's content is inflated from the anchor's context so it uses
                        // the same theme.
                        val tooltipBinding =
                            LayoutTooltipImageBinding.inflate(LayoutInflater.from(anchorView.context))
                        // Create balloon instance
                        val builder = Balloon.Builder(anchorView.context)
                            .setLifecycleOwner(viewLifecycleOwner)
                            .setLayout(tooltipBinding)
                            .setAlpha(1.0F)
                            .setFocusable(false)
                            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            .setCornerRadiusResource(R.dimen.dp_1)
                            .setArrowColor(Color.WHITE)
                            .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                            .setOverlayColor(Color.TRANSPARENT)
                            .setIsVisibleOverlay(true)
                            .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                            .setDismissWhenOverlayClicked(false)
                            .setArrowSizeResource(R.dimen.dp_8)
                            .setElevationResource(R.dimen.dp_4)
                            .setDismissWhenClicked(true)
                        // The CVV image is set on the binding before build so the balloon measures
                        // with it in place.
                        tooltipBinding.ivToolTip.setImageDrawable(
                            anchorView.context.getDrawable(
                                R.drawable.ic_bubble_cvv_info
                            )
                        )
                        // Taps on the transparent overlay do not close the balloon; a tap on the
                        // balloon itself does.
                        val balloon: Balloon = builder.build()

                        // Show tooltip
                        balloon.showAlignTop(anchorView)
                        // Also dismisses on a click anywhere in the content view once the balloon
                        // has been initialized.
                        balloon.setOnBalloonInitializedListener { contentView ->
                            contentView.setOnClickListener { balloon.dismiss() }
                        }
                        // repeatOnLifecycle returns only after the view lifecycle reaches
                        // DESTROYED, so the empty block turns this coroutine into a wait that ends
                        // with dismissing the balloon.
                        viewLifecycleOwner.lifecycleScope.launch {
                            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            }
                            // dismiss balloon once the view lifecycle is gone
                            balloon.dismiss()
                        }
                    }
                }
                // Matched by equality rather than with is, since this event is a single object.
                ScrollToTopEvent -> {
                    // The scroll request is posted on the scroll view's queue and sent 250
                    // milliseconds later instead of immediately.
                    binding.scrollView.postDelayed(
                        {
                            sendEvent(ScrollEvent.ScrollToTop)
                        },
                        250
                    )
                }

                is ShowBillingAddressDialogEvent -> {
                    // Same event-forwarding pattern as the pick-point sheet, but a saved address
                    // is sent as AddBillingAddressEvent.
                    AddBillingAddressFragment().apply {
                        arguments = bundleOf("ADDRESS_KEY" to event.address)

                        onEvent =  { sendEvent(it) }

                         // The second callback argument is ignored; billing addresses have no save
                         // flag here.
                         onAddressSaved = { address, _ ->
                            sendEvent(
                                AddBillingAddressEvent(address)
                            )
                        }
                    }.show(parentFragmentManager, "AddBillingAddressFragment")
                }

                is ShowNoStockEvent -> {
                    // Kept in a local so the remove callback uses the productId of this exact
                    // message.
                    val stockMessage = event.stockMessage
                    BasketNoStockDialogFragment.newInstance(stockMessage)
                        .apply {
                            // Stock-up forwards whatever value the dialog passes, while removal
                            // always targets the message's product.
                            onStockUp = { sendEvent(DoStockUpEvent(it)) }

                            onRemoveItem = { sendEvent(RemoveItemEvent(stockMessage.productId)) }
                        }.show(childFragmentManager, "BasketNoStockDialogFragment")
                }

                is ShowAddressSelectionEvent -> {
                    // Phone codes are read from the UI state at the moment the event is handled,
                    // not updated later.
                    AddressSelectionBottomSheetFragment.newInstance(
                        event.addresses,
                        event.selectedAddress,
                        event.isInvoiceAddress,
                        event.isEditable,
                        event.addressType,
                        phoneCodes = viewModel.uiStateHolder.uiState.value.addressInfo.phoneCodes
                    )
                        .show(parentFragmentManager, "AddressSelectionBottomSheetFragment")
                }

                is HomeNavigationEvent -> {
                    // Home is reached the same way as order confirmation, via b_2.f and false as
                    // the third argument.
                    appNavigator.navigate(navController, b_2.f(ScreenDestination.Home), false)
                }

                is ShowWebViewSheetEvent ->
                    appNavigator.navigateTo(
                        navController,
                        ScreenDestination.WebViewBottomSheet(
                            "",
                            event.content
                        )
                    )

                is ShowWebViewSheetReversedEvent ->
                    appNavigator.navigateTo(
                        navController,
                        ScreenDestination.WebViewBottomSheet(
                            event.content,
                            ""
                        )
                    )

                is ShowCreditCardWebViewEvent -> {
                    // The redirect paths are passed through so the web view can tell success and
                    // error loads apart; the request body goes along as a UI model.
                    CreditCardWebViewFragment.newInstance(
                        title = event.title,
                        url = event.url,
                        successRedirectPath = event.successRedirectPath,
                        errorRedirectPath = event.errorRedirectPath,
                        requestBodyUiModel = event.requestBody
                    )
                        .show(
                            parentFragmentManager,
                            "CreditCardWebViewFragment"
                        )
                }

                is NavigateBackEvent -> appNavigator.navigateBack(navController)

                is ShowThreeDSecureEvent -> {
                    // The 3DS sheet gets the HTML content and order id, then three strings in
                    // order: an empty one, "status=Pending" and "status=Failed".
                    appNavigator.navigateTo(
                        navController,
                        ScreenDestination.ThreeDSecureBottomSheet(
                            event.htmlContent,
                            event.orderId,
                            "",
                            "status=Pending",
                            "status=Failed"
                        )
                    )
                }



                is ShowMasterPassEvent -> {
                    // Opened with null, null and false as its three arguments.
                    MasterPassDialogFragment.newInstance(null, null, false)
                        .apply {
                            // Confirming sends MasterPassConfirmEvent; dismissing sends
                            // CheckoutAction.AddApplePayEvent instead.
                            onConfirm = { sendEvent(MasterPassConfirmEvent) }

                            onDismiss = { sendEvent(CheckoutAction.AddApplePayEvent) }
                        }.show(parentFragmentManager, "MasterPassDialogFragment")
                }

                is NavigateToMasterPassWebViewEvent -> {
                    // Open dialogs are closed before leaving so none stays over the web view
                    // screen.
                    dismissAllDialogs()
                    appNavigator.navigateTo(
                        navController,
                        ScreenDestination.MasterPassWebView(
                            url = event.url
                        )
                    )
                }

                is NavigateToMobileExpressWebViewEvent -> {
                    // Same order as the MasterPass branch: dismiss first, then navigate with the
                    // URL and request id.
                    dismissAllDialogs()
                    appNavigator.navigateTo(
                        navController,
                        ScreenDestination.MobileExpressWebView(
                            url = event.url,
                            requestId = event.requestId
                        )
                    )

                }

                is ShowInsufficientFundsErrorEvent -> {
                    // Title, description and action text all come from the payment result's
                    // insufficient-funds error; the primary title is the localized close string.
                    PopupDialog().apply {
                        arguments =
                            bundleOf(
                                "POPUP_DIALOG_ARGS" to
                                    PopupDialogArgs(
                                        title = event.paymentComplete.insufficientFundsError.title,
                                        description = event.paymentComplete.insufficientFundsError.description,
                                        okTitle = (resourceProvider.getString(R.string.close)),
                                        cancelTitle = event.paymentComplete.insufficientFundsError.actionText.orEmptyText(),
                                        actionPosition = ActionPosition.VERTICAL,
                                        resId = R.drawable.ic_pop_up_black_warning
                                    )
                            )

                        // Only a primary-action click sends OpenWebViewEvent with the action text;
                        // any other click sends nothing.
                        onButtonClick = { isPrimaryAction ->
                            if (isPrimaryAction) sendEvent(CheckoutAction.OpenWebViewEvent(event.paymentComplete.insufficientFundsError.actionText))
                        }
                    }.show(childFragmentManager, "PopupDialog")
                }
                is ShowPaymentProgressEvent -> {
                    // Uses its own tag, distinct from the PopupDialog tag, and sets no click
                    // handler, so it is removed by other means such as DismissAllEvent.
                    PopupDialog().apply {
                        arguments =
                            bundleOf(
                                "POPUP_DIALOG_ARGS" to
                                    PopupDialogArgs(
                                        title = resourceProvider.getString(R.string.paymentProcess),
                                        description = resourceProvider.getString(R.string.pleaseWait),
                                        addCancel = true,
                                        resId = R.drawable.ic_credit_card_payment
                                    )
                            )

                    }.show(childFragmentManager, "PaymentDialogTag")
                }

                is DismissAllEvent -> dismissAllDialogs()

                is IdleEvent -> {
                    //do nothing
                }
                // Matched by equality like the other object events.
                NoStockNavigationEvent -> {
                    // Unlike the other navigations this one clears the back stack, so the checkout
                    // screen is not returned to with back.
                    appNavigator.navigateAndClear(navController, b_2.f(ScreenDestination.NoStock))
                }
                // Matched by equality; the screen is opened with the fixed argument 0.
                ClarificationEvent -> {
                    appNavigator.navigateTo(
                        navController, ScreenDestination.ClarificationText(0)
                    )
                }
            }
        }
    }
}
