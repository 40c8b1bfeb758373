/*
 * Turns each order detail effect into one UI step on the fragment. That step is a slide-down
 * message, a dialog or bottom sheet on its child fragment manager, a navigation through its
 * navigator and nav controller, or an external activity. As a FlowCollector, it handles effects
 * one at a time, in the order the flow emits them. Dialog buttons close the loop by sending
 * OnCancelOrder or OnClickInvoice back through fragment.stateHolder.onAction, so the user's answer
 * reaches the state holder as a new action. Branches read the fragment's binding, nav controller
 * and child fragment manager directly, so these must be available when an effect arrives.
 */
package orderdetail.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.qrcode.ShareQrCodeFragment
import app.jalmevel.PriteRixResendFragment
import cancelorder.CancelReasonDialogFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.belrator.android.R
import kotlinx.coroutines.flow.FlowCollector
import lottie.listener.ButtonOrientation
import lottie.listener.PopupDialogFragment
import refund.reject.RefundRejectFragment
import app.common.RequestHandler

internal class OrderEffectHandler(
    private val fragment: OrderDetailFragment,
) : FlowCollector<OrderDetailEffect> {
    override suspend fun emit(value: OrderDetailEffect) {
        when (value) {
            is ShowSlideDownEffect -> {
                // Visibility is set before showMessage, so the view is already visible when the
                // message is put into it.
                fragment.binding.slideDownMessageView.visibility = View.VISIBLE
                LcwSlideDownMessageView.showMessage(fragment.binding.slideDownMessageView, value.message)
            }
            is InvoicePdf -> {
                // The text is stored on the fragment before either branch runs, so it is set
                // whether the export starts now or only after the permission launcher.
                fragment.invoicePdfText = value.invoicePdfText
                // The permission is requested only below API 33, when it is not granted and
                // no rationale is due; every other case exports straight away.
                if (Build.VERSION.SDK_INT < 33 &&
                    !RequestHandler.hasPermissions(fragment, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) &&
                    !fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    // No export starts in this branch. What follows the user's answer to the
                    // permission prompt depends on the launcher's callback.
                    fragment.activityResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    fragment.cardViewModel.exportPdf()
                }
            }
            is ShowCancelOrder -> {
                // The dialog lists the cancel reasons from the effect. A cancel action is sent
                // only when a reason is picked.
                CancelReasonDialogFragment
                    .newInstance(value.cancelReasons)
                    .apply {
                        // Null fields on the effect become defaults here. For example, orderId
                        // null with reason 3 yields OnCancelOrder(orderId = 0, reasonId = 3, ...),
                        // and a null orderNumber becomes "".
                        onReasonSelected = { reasonId, reasonDescription ->
                            fragment.stateHolder.onAction(
                                OnCancelOrder(
                                    orderId = value.orderId ?: 0L,
                                    orderNumber = value.orderNumber.orEmpty(),
                                    reasonDescription = reasonDescription,
                                    reasonId = reasonId,
                                    shippingListId = value.shippingListId ?: 0L,
                                ),
                            )
                        }
                    }.show(fragment.childFragmentManager, "CancelOrderReasonDialogFragment")
            }
            is ShowCancelOrderPopup -> {
                // Asks for confirmation using fixed yes/no texts. Unlike ShowCancelOrder, the
                // effect's values are passed through without null defaults, and the reason is
                // fixed as reasonId 52 with an empty description.
                PopupDialogFragment()
                    .newInstance(
                        args =
                            PopupDialogArgs(
                                description = fragment.stringResourceManager.getString(R.string.ensureCancelOrder),
                                negativeButtonText = fragment.stringResourceManager.getString(R.string.no),
                                positiveButtonText = fragment.stringResourceManager.getString(R.string.yes),
                                buttonOrientation = ButtonOrientation.HORIZONTAL,
                                image = R.drawable.ic_pop_up_warning,
                                secondaryStartImage = null,
                            ),
                ).apply {
                    // Only the confirm button sends the cancel action; any other dismissal just
                    // closes the popup.
                    positiveCallback = {
                        fragment.stateHolder.onAction(
                            OnCancelOrder(
                                orderId = value.orderId,
                                orderNumber = value.orderNumber,
                                reasonDescription = "",
                                reasonId = 52,
                                shippingListId = value.shippingListId,
                            ),
                        )
                    }
                }.show(fragment.childFragmentManager, "PopupDialog")
            }
            is ShowCancelPopup -> {
                // The description comes from the effect's message, and the buttons read cancel and
                // continue.
                PopupDialogFragment()
                    .newInstance(
                        args =
                            PopupDialogArgs(
                                description = value.message,
                                negativeButtonText = fragment.stringResourceManager.getString(R.string.cancel),
                                positiveButtonText = fragment.stringResourceManager.getString(R.string.continueText),
                                buttonOrientation = ButtonOrientation.HORIZONTAL,
                                image = R.drawable.ic_pop_up_warning,
                                secondaryStartImage = null,
                            ),
                ).apply {
                    // This sends the same action as the ShowCancelOrderPopup confirm. Only the
                    // dialog wording differs between the two branches.
                    positiveCallback = {
                        fragment.stateHolder.onAction(
                            OnCancelOrder(
                                orderId = value.orderId,
                                orderNumber = value.orderNumber,
                                reasonDescription = "",
                                reasonId = 52,
                                shippingListId = value.shippingListId,
                            ),
                        )
                    }
                }.show(fragment.childFragmentManager, "PopupDialog")
            }
            is NavigateToWelteNix -> {
                // This branch uses navigateToRoute with b_2.f of the destination, while most
                // branches pass a ScreenDestination to navigateToDestination.
                // NavigateToProductEvaluation works the same way.
                fragment.navigator.navigateToRoute(
                    fragment.navController,
                    b_2.f(ScreenDestination.WelteNix),
                )
            }
            is NavigateToOrderReturn -> {
                // All seven fields are copied one to one, so nulls on the effect reach the
                // destination unchanged.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.OrderReturn(
                        orderId = value.orderId,
                        shippingId = value.shippingId,
                        email = value.email,
                        phoneNumber = value.phoneNumber,
                        customerId = value.customerId,
                        orderNumber = value.orderNumber,
                        isSellerStore = value.isSellerStore,
                    ),
                )
            }
            is NavigateBack -> {
                // Pops back through the navigator, not directly on the nav controller.
                fragment.navigator.navigateUp(fragment.navController)
            }
            is NavigateToProductDetail -> {
                // The third argument is passed by position as false.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.ProductDetail(modelId = value.modelId, optionId = value.optionId, false),
                )
            }
            is NavigateToWebView -> {
                // The url and title are passed by name, so their order in the effect does not
                // matter.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.WebViewBottomSheet(
                        url = value.url,
                        title = value.title,
                    ),
                )
            }
            is ShowPriteRixResendInfoBottomSheet -> {
                // The bottom sheet gets the order id and the contact data it needs. It is shown on
                // the child fragment manager, so its lifetime follows this fragment.
                PriteRixResendFragment
                    .newInstance(orderId = value.orderId, phoneNumber = value.phoneNumber, email = value.email)
                    .show(fragment.childFragmentManager, "PriteRixResendInfoFragment")
            }
            is ShowInvoiceEffect -> {
                // Uri.parse does not check the string. If no installed app handles ACTION_VIEW for
                // this data, startActivity throws ActivityNotFoundException, which is not caught
                // here.
                Intent(Intent.ACTION_VIEW).also { intent ->
                    intent.data = Uri.parse(value.data)
                    fragment.startActivity(intent)
                }
            }
            is ShowInvoiceFailed -> {
                // The positive button sends OnClickInvoice, so the invoice request starts again
                // through the state holder. No negative or dismiss callback is set on this popup.
                PopupDialogFragment()
                    .newInstance(
                        args =
                            PopupDialogArgs(
                                title = fragment.stringResourceManager.getString(R.string.invoiceFailDescriptionTitle),
                                description = fragment.stringResourceManager.getString(R.string.invoiceFailDescriptionMessage),
                                negativeButtonText = fragment.stringResourceManager.getString(R.string.cancel),
                                positiveButtonText =
                                    fragment.stringResourceManager.getString(R.string.invoiceRequest),
                                isCloseButtonVisible = true,
                                secondaryStartImage = null,
                                buttonOrientation = ButtonOrientation.HORIZONTAL,
                            ),
                ).apply {
                    positiveCallback = {
                        fragment.stateHolder.onAction(OnClickInvoice)
                    }
                }.show(fragment.childFragmentManager, "PopupDialog")
            }
            // This branch matches by equality with InvoiceSuccess itself rather than by type, so
            // it catches that single value.
            InvoiceSuccess -> {
                PopupDialogFragment()
                    .newInstance(
                        args =
                            PopupDialogArgs(
                                title =
                                    fragment.stringResourceManager.getString(
                                        R.string.invoiceSuccessRequest,
                                    ),
                                description = fragment.stringResourceManager.getString(R.string.invoiceSuccessMessage),
                                positiveButtonText = fragment.stringResourceManager.getString(R.string.continueShopping),
                                isCloseButtonVisible = true,
                                secondaryStartImage = null,
                            ),
                ).apply {
                    // Dismissal runs an empty callback and no positive callback is set, so closing
                    // this popup sends nothing back to the state holder.
                    dismissCallback = { }
                }.show(fragment.childFragmentManager, "PopupDialog")
            }
            is ShowRequestRejectedBottomSheetEffect -> {
                // The rejected items from the effect are handed to the bottom sheet as they are.
                RefundRejectFragment
                    .newInstance(value.items)
                    .show(fragment.childFragmentManager, "RefundRejectBottomSheet")
            }
            is ShowAgreementBottomSheet -> {
                // Only the agreement title is passed, and no url is given here.
                // ShowAgreementBottomSheet reuses the same web view destination as
                // NavigateToWebView.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.WebViewBottomSheet(title = value.agreementTitle),
                )
            }
            is ShowQrCodeBottomSheetEffect -> {
                // The sheet receives the QR image as its base64 string and the raw QR data
                // separately, together with the refund code.
                ShareQrCodeFragment
                    .newInstance(
                        qrResultUiModel = value.qrResultUiModel.base64String,
                        qrCode = value.qrResultUiModel.qrData,
                        refundCode = value.refundCode,
                    ).show(fragment.childFragmentManager, "ShareQRCodeBottomSheet")
            }
            is ShowAddressDialog -> {
                // The address screen receives the order's id, its number and its changeable type,
                // so it can decide what may be edited.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.OrderDetailAddress(
                        orderId = value.orderId,
                        orderNumber = value.orderNumber,
                        orderAddressChangeableType = value.orderAddressChangeableType,
                    ),
                )
            }
            // Like InvoiceSuccess, this branch matches by equality with a single value.
            NavigateToProductEvaluation -> {
                fragment.navigator.navigateToRoute(
                    fragment.navController,
                    b_2.f(ScreenDestination.ProductEvaluation),
                )
            }
        }
    }
}
