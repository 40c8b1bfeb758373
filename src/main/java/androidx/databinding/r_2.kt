/*
 * Routes values from Kotlin flows into the UI of many screens through a single FlowCollector. Each
 * r_2 instance pairs a receiver object b with a selector a_3, and emit picks a branch by a_3,
 * casts b and the emitted value to the types that branch expects, and applies the value. Branches
 * update view bindings, configure and load web views, post fragment results and navigate up, show
 * or cancel loading dialogs, forward values into a channel, or share a rendered image. No state is
 * kept between calls beyond the two constructor fields, so an instance must only receive values of
 * the type its selector expects, or the casts throw ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.databinding

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.datastore.preferences.protobuf.q1_2
import animation.AnimatedFloatHolder
import app.analytics.fragment.BaseAnalyticsFragment
import app.favorite.ui.FavoriteContainerFragment
import app.favorite.ui.FavoriteContainerUiState
import app.util.BundleFactory
import app.creditcard.webview.CreditCardWebViewEvent
import app.creditcard.webview.CreditCardWebViewFragment
import app.creditcard.webview.CreditCardWVUrl
import app.creditcard.webview.RedirectWebViewClient
import app.creditcard.webview.WebChromeProgressClient
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel
import com.lcw.navigation.AppNavigator
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import com.obremex.obremex_sdk.data.model.response.souhoola3.SouhoolaSendOtpResponse
import com.obremex.obremex_sdk.data.model.response.bank_installment.BankInstallment
import com.obremex.obremex_sdk.domain.model.pay.BankInstallmentsBanksListResponse
import com.obremex.obremex_sdk.ui.payment_methods.eg.bank_installment.BankInstallmentFragment
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.transactionSummary.SouhoolaTransactionSummaryFragment
import common.FragmentResults
import checkout.help.ConsumerProtectionFragment
import consumerprotection.HealthEvent
import contactform.ContactFormFragment
import contactform.ContactFormState
import deliveryseller.DeliverySellerSelectionFragment
import deliveryseller.DeliverySellerSelectionState
import detailimages.ImagesAdapter
import ui.loading.LoadingDialog
import favorites.ui.FavoritesFragment
import app.giftcard3.GiftCardTabFragment
import app.giftcard3.GiftCardTabViewState
import app.giftcard3.GiftCardTransactionFragment
import app.giftcard3.GiftCardTransactionViewState
import app.giftcard3.MyGiftCardFragment
import app.giftcard3.MyGiftCardViewState
import app.installment.InstallmentAction
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import legislation.LegislationFragment
import legislation.LegislationViewState
import legislationadapter.LegislationAdapter
import listeners.DelegateContainers
import masterpass.MasterPassEvent
import app.masterpass.MasterpassWebViewFragment as MasterPassFragment
import mobileexpress.MobileExpressEvent
import app.webview.WebViewFragment as MobileExpressWebViewFragment
import app.productdetail2.ProductDetailFragment
import app.productdetail2.ProductDetailViewState
import productlist.ProductListFragment
import app.qrcode.ShareQrCodeFragment as QrCodeFragment
import qrcode.QrCodeViewState
import resultdialog.NegativeResult
import resultdialog.PositiveResult
import resultdialog.ResultDialogFragment
import resultdialog.ResultEvent
import selleradapter.SellerAdapter
import app.payment.souhoola.summary.SouhoolaTransactionSummaryViewModel
import state.LoadingState
import app.editor.MultiRoleHolder
import sync.SyncCompleted
import sync.SyncController
import ursus.UrsusEventType
import ursus.UrsusState
import ursus.UrsusTracker
import utils.SpannableHelper
import utils.WebViewExtensions
import app.validation.ValidationModel
import webpage.WebPageClose
import webpage.WebPageData
import webpage.WebPageDialogFragment
import webpage.WebPageEvent
import webpage.WebPageUrl
import app.webview2.WebViewBottomSheetFragment
import webviewsheet.WebViewClose
import app.webview2.WebViewData
import app.webview.WebViewLoadable
import webviewsheet.WebViewUrl

/**
 * Holds the receiver b and the branch selector a_3. Both are fixed at construction, so one
 * collector serves one kind of flow for one receiver for its whole life. Selectors 0 to 26 have
 * their own branches, and any other number reaches the web page dialog branch at the end.
 */
class r_2(
    @JvmField val b: Any?,
    @JvmField val a_3: Int
) : FlowCollector<Any?> {

    /**
     * Called once per value the flow emits, on the collecting coroutine. No branch returns data,
     * so every effect lands on the receiver. Branches 0, 2, 9, 20 and 22 ignore the emitted value
     * and react only to the fact that an emission happened.
     */
    override suspend fun emit(value: Any?) {
        // Copied to a local val so the bare "target as X" statements in the branches smart-cast it
        // for the rest of each branch.
        val target = b
        when (a_3) {
            0 -> {
                // The listener comes from the container's fieldDelegate. Its binder is read once,
                // so the null check and the later call see the same value.
                val fieldDelegate = (target as DelegateContainers).fieldDelegate as WeakListener<*>
                val binding = fieldDelegate.binder
                // A null binder means no binding is attached to this listener any more.
                // Unregistering stops later emissions from reaching it, and the safe call below
                // then does nothing.
                if (binding == null) {
                    fieldDelegate.unregister()
                }
                // With a live binding, reports the change for the listener's local field id and
                // observed target.
                binding?.handleFieldChange(fieldDelegate.mLocalFieldId, fieldDelegate.target, 0)
            }

            1 -> {
                // A null response is allowed and leaves the spinner untouched.
                value as BankInstallmentsBanksListResponse?
                val fragment = target as BankInstallmentFragment
                if (value != null) {
                    // Collects one display name per installment entry, in list order; for example,
                    // entries named A and B give [A, B]. Every entry and its name must be
                    // non-null, as the !! throws otherwise. A null installments list gives an
                    // empty spinner.
                    val banks = ArrayList<String>()
                    val installments = value.installments
                    if (installments != null) {
                        for (bank in installments) {
                            banks.add((bank as BankInstallment?)?.name!!)
                        }
                    }

                    fragment.binding.banksSpinner.setItems(banks)
                    // The selection listener captures the whole response, so a later selection is
                    // resolved against the same data the items came from.
                    fragment.binding.banksSpinner.setOnSpinnerItemSelectedListener<String>(
                        InstallmentAction(0, fragment, value)
                    )
                }
            }

            2 -> {
                val events = target as MultiRoleHolder
                // Stylus handwriting is only available from API 34
                if (Build.VERSION.SDK_INT >= 34) {
                    // Each emission asks the input method manager to start stylus handwriting on
                    // the view held as secondary, which must be a View.
                    events.getInputMethodManager().startStylusHandwriting(events.secondary as View)
                }
            }

            3 -> {
                // The emitted value must be one of three outcomes; any other subtype throws
                // NoWhenBranchMatchedException.
                value as MasterPassEvent
                target as MasterPassFragment
                // Cancel only navigates up and posts no result. Success and Failure both post a
                // bundle under the same request key, differing in the boolean flag and carrying
                // the event's 3D text, and then navigate up.
                if (value == MasterPassEvent.Cancel) {
                    (target.navigator as AppNavigator).navigateUp(target.analyticsComponent)
                } else if (value is MasterPassEvent.Success) {
                    FragmentResults.setFragmentResult(
                        BundleFactory.create(
                            "MPsuccessRedirectPath" to true,
                            "MP3DText" to value.threeDText
                        ),
                        target,
                        "MasterPassWebViewFragment"
                    )
                    (target.navigator as AppNavigator).navigateUp(target.analyticsComponent)
                } else if (value is MasterPassEvent.Failure) {
                    FragmentResults.setFragmentResult(
                        BundleFactory.create(
                            "MPsuccessRedirectPath" to false,
                            "MP3DText" to value.threeDText
                        ),
                        target,
                        "MasterPassWebViewFragment"
                    )
                    (target.navigator as AppNavigator).navigateUp(target.analyticsComponent)
                } else throw NoWhenBranchMatchedException()
            }

            4 -> {
                // Unlike the branch above, Cancel here also posts a result, with the flag false.
                // Cancel and Success are the two events that leave the screen, and both post a
                // result first.
                value as MobileExpressEvent
                target as MobileExpressWebViewFragment
                when (value) {
                    MobileExpressEvent.Cancel -> {
                        FragmentResults.setFragmentResult(
                            BundleFactory.create(
                                "MEsuccessRedirectPath" to false
                            ),
                            target,
                            "MobileExpressWebViewFragment"
                        )

                        (target.navigator as AppNavigator).navigateUp(target.analyticsComponent)
                    }

                    is MobileExpressEvent.Success -> {
                        FragmentResults.setFragmentResult(
                            BundleFactory.create(
                                "MEsuccessRedirectPath" to true
                            ),
                            target,
                            "MobileExpressWebViewFragment"
                        )

                        (target.navigator as AppNavigator).navigateUp(target.analyticsComponent)
                    }

                    is MobileExpressEvent.Data -> {
                        // A null base URL makes the HTML load with about:blank as its origin. The
                        // title is updated together with the content.
                        target.binding.webView.loadDataWithBaseURL(
                            null, value.html, "text/html", "UTF-8", null
                        )

                        target.binding.titleText.text = value.title
                    }

                    is MobileExpressEvent.Url -> {
                        // Loading a URL keeps the screen open and posts no result.
                        target.binding.webView.loadUrl(value.url)
                        target.binding.titleText.text = value.title
                    }
                }
            }

            5 -> {
                // A URL event sets up the web view from scratch and posts the payment form. Close
                // dismisses, and any other event type throws NoWhenBranchMatchedException.
                value as CreditCardWebViewEvent
                target as CreditCardWebViewFragment
                if (value is CreditCardWVUrl) {
                    target.binding.titleText.text = value.title
                    val url: String = value.url
                    val successUrl: String = value.successRedirectPath
                    val data: RequestBodyUiModel = value.requestBody
                    val webView = target.binding.webView
                    webView.isVerticalScrollBarEnabled = false
                    webView.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        loadWithOverviewMode = true
                        // Compatibility mode lets the page load some insecure subresources that
                        // the WebView would otherwise block.
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                    // Both clients receive the fragment. The redirect client also gets the success
                    // path, the request body and the web view itself.
                    webView.webChromeClient = WebChromeProgressClient(target)
                    // Both clients are installed before the post so they receive callbacks for it.
                    // The posted body lists fields in a fixed order, joined with & and URL-encoded
                    // as UTF-8. For example, authorization "a b", an empty terminalId and amount
                    // "5" give authorization=a+b&amount=5.
                    webView.webViewClient =
                        RedirectWebViewClient(successUrl, target, data, webView)
                    // Only non-empty request fields are posted as form data
                    webView.postUrl(
                        url, listOfNotNull(
                            data.authorization.takeIf { it.isNotEmpty() }?.let { "authorization" to it },
                            data.terminalId.takeIf { it.isNotEmpty() }?.let { "terminalId" to it },
                            data.amount.takeIf { it.isNotEmpty() }?.let { "amount" to it },
                            data.currency.takeIf { it.isNotEmpty() }?.let { "currency" to it },
                            data.redirectUrl.takeIf { it.isNotEmpty() }?.let { "redirectUrl" to it },
                            data.referenceNo.takeIf { it.isNotEmpty() }?.let { "referenceNo" to it },
                            data.merchantId.takeIf { it.isNotEmpty() }?.let { "merchantId" to it }
                        ).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }
                            .toByteArray()
                    )
                } else if (value == CreditCardWebViewEvent.Close) {
                    target.dismiss()
                } else throw NoWhenBranchMatchedException()
            }

            6 -> {
                value as HealthEvent
                target as ConsumerProtectionFragment
                // Each health event replaces the message text, and nothing else on the screen
                // changes.
                target.binding.messageText.text = value.message
            }

            7 -> {
                value as WebViewLoadable
                target as WebViewBottomSheetFragment
                // A URL event sets the settings, including wide viewport taken from the event,
                // before loading. HTML data reuses whatever settings the web view already has.
                // Close dismisses, and any other type throws NoWhenBranchMatchedException.
                if (value is WebViewUrl) {
                    // The header's end icon dismisses the sheet, and the event's showHeaderIcon
                    // flag drives the divider.
                    target.binding.header.setHeaderContent(
                        value.title,
                        onEndIconClickListener = { target.dismiss() },
                        showDivider = value.showHeaderIcon
                    )
                    target.binding.webView.settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        useWideViewPort = value.useWideViewPort
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }
                    // Installing a plain WebViewClient keeps link navigation inside this web view
                    // instead of handing it to another app.
                    target.binding.webView.webViewClient = WebViewClient()
                    target.binding.webView.loadUrl(value.url)
                } else if (value is WebViewData) {
                    target.binding.header.setHeaderContent(
                        value.title,
                        onEndIconClickListener = { target.dismiss() },
                        showDivider = value.showHeaderIcon
                    )
                    target.binding.webView.webViewClient = WebViewClient()
                    WebViewExtensions.loadHtmlData(target.binding.webView, value.data)
                } else if (value is WebViewClose) {
                    target.dismiss()
                } else throw NoWhenBranchMatchedException()
            }

            8 -> {
                // A null response does nothing, which is also the result of the reset below.
                value as SouhoolaSendOtpResponse?
                target as SouhoolaTransactionSummaryFragment
                if (value != null) {
                    // The plan is stored in the fragment's own arguments, which are then passed to
                    // the navigation, so the next screen receives it along with the existing
                    // arguments. With null arguments, nothing is stored and null is passed.
                    target.arguments?.putParcelable(
                        "installmentPlans",
                        (target.O1() as SouhoolaTransactionSummaryViewModel).installmentsPlan
                    )

                    // After navigating, the response holder is reset to null. A re-delivered
                    // current value then takes the null path and does not navigate again.
                    target.M1().navigate(
                        R.id.navigation_open_otp_from_transaction_summary, target.arguments
                    )

                    (target.O1() as SouhoolaTransactionSummaryViewModel).sendOtpResponse.value = null
                }
            }

            9 -> {
                // canScrollVertically(-1) is true only when the list is not at its top, so a list
                // already at the top is not scrolled.
                val recyclerView: LcwRecyclerView =
                    (target as FavoritesFragment).binding.recyclerView
                (if (recyclerView.canScrollVertically(-1))
                    recyclerView
                else
                    null)
                    ?.smoothScrollToPosition(0)
            }

            10 -> {
                // This view state and the two below are applied whole: every mapped text is set
                // again on each emission.
                value as GiftCardTabViewState
                target as GiftCardTabFragment
                target.binding.titleText.setText(value.title)
            }

            11 -> {
                value as GiftCardTransactionViewState
                target as GiftCardTransactionFragment
                target.binding.apply {
                    cardNumberLabelText.setText(value.cardNumberLabel)
                    transactionDateLabelText.setText(value.transactionDateLabel)
                    transactionAmountLabelText.setText(value.transactionAmountLabel)
                    emptyMessageText.setText(value.emptyMessage)
                    balanceLabelText.setText(value.balanceLabel)
                    screenTitleText.setText(value.screenTitle)
                }
            }

            12 -> {
                value as MyGiftCardViewState
                target as MyGiftCardFragment
                target.binding.apply {
                    titleText.setText(value.title)
                    descriptionText.setText(value.description)
                    actionButton.setText(value.actionButtonText)
                    infoText.setText(value.info)
                }
            }

            13 -> {
                value as UrsusState
                target as UrsusTracker
                // The state is stored on the tracker first, and then a general event is recorded
                // for its page name. Every emission records one event, even when the page is
                // unchanged.
                target.currentState = value

                UrsusTracker.track(target, value.page.pageName, UrsusEventType.GENERAL)
            }

            14 -> {
                value as LoadingState
                target as MainActivity

                val dialog = target.loadingDialog

                // The dialog is shown only when it is not already showing, so repeated loading
                // states do not call show again. Any non-loading state calls cancel, whether or
                // not the dialog is showing.
                if (value.isLoading) {
                    if (!(dialog.value as LoadingDialog).isShowing) {
                        (dialog.value as LoadingDialog).show()
                    }
                } else {
                    (dialog.value as LoadingDialog).cancel()
                }
            }

            15 -> {
                value as ContactFormState
                target as ContactFormFragment
                target.binding.apply {
                    titleText.setText(value.title)
                    descriptionText.setText(value.description)
                    emailLabelText.setText(value.emailLabel)
                    phoneLabelText.setText(value.phoneLabel)
                    fullNameLabelText.setText(value.fullNameLabel)
                    infoMessageText.setText(value.infoMessage)
                    agreementTitleText.setText(value.agreementTitle)
                    agreementDescriptionText.setText(value.agreementDescription)
                    noteTextView.setText(value.noteText)
                    // Passes the resolved blue color, the full text and its link text to
                    // SpannableHelper.colorize. The footer below is handled the same way.
                    linkedTextView.text = SpannableHelper.colorize(
                        target.requireContext().getColor(R.color.lcwNewBlue),
                        value.linkedText,
                        value.linkText
                    )
                    primaryButton.setText(value.primaryButtonText)
                    secondaryButton.setText(value.secondaryButtonText)
                    footerTextView.text = SpannableHelper.colorize(
                        target.requireContext().getColor(R.color.lcwNewBlue),
                        value.footerText,
                        value.footerLinkText
                    )
                    LcwValidateEditText.configure(
                        emailInput, hint = value.emailHint, validator = target.emailValidator
                    )
                    // The phone input gets the country code as its pattern and a validation model
                    // built from the state's regex and error message. The error message is given
                    // in two positions, and 102 is passed through as is.
                    LcwPhoneEditText.setUiState(
                        phoneInput, value.phoneHint, pattern = value.countryCode,
                        validations = ValidationModel(
                            value.phoneRegex,
                            102,
                            value.phoneErrorMessage, null,
                            value.phoneErrorMessage
                        )
                    )
                    LcwValidateEditText.configure(
                        fullNameInput, hint = value.fullNameHint, validator = target.fullNameValidator
                    )
                }
            }

            16 -> {
                value as ResultEvent
                target as ResultDialogFragment

                // Calls the matching optional callback with the event's payload and then
                // dismisses; with no callback set, the dialog only dismisses. Any other event type
                // throws NoWhenBranchMatchedException.
                if (value is PositiveResult) {
                    target.onPositive?.invoke(value.payload)
                    target.dismiss()
                } else if (value is NegativeResult) {
                    target.onNegative?.invoke(value.payload)
                    target.dismiss()
                } else throw NoWhenBranchMatchedException()
            }

            17 -> {
                // Any numeric value is accepted and narrowed to Float; for example, an Int 3
                // becomes 3.0f and a Double 0.25 becomes 0.25f. A non-number throws
                // ClassCastException.
                val floatValue = (value as Number).toFloat()
                (target as AnimatedFloatHolder)
                    .state.update(floatValue)
            }

            18 -> {
                value as LegislationViewState
                target as LegislationFragment
                // The title and the adapter's items come from the same section, so they change
                // together on each emission.
                target.binding.titleText.text = value.section.title

                (target.itemsAdapter.value as LegislationAdapter).submitItems(value.section.items)
            }

            19 -> {
                value as FavoriteContainerUiState
                target as FavoriteContainerFragment
                target.binding.titleText.text = value.title
                // Animates the pager to the selected tab. The label colors below follow the same
                // index.
                target.binding.viewPager.setCurrentItem(value.selectedTab, true)
                // GONE removes the collection tab label from the layout, so it takes no space when
                // the flag is false.
                target.binding.tvCollectionTabItem.visibility = when (value.isCollectionTabVisible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

                // Only indexes 0 and 1 recolor the labels: the selected one gets the black color
                // and the other gets the border gray. Any other index leaves both colors as they
                // were.
                when (value.selectedTab) {
                    0 -> {
                        q1_2.p(R.color.lcwNewBlack, target.binding.tvFavoriteTabItem)
                        q1_2.p(R.color.lcwNewBorderGray, target.binding.tvCollectionTabItem)
                    }

                    1 -> {
                        q1_2.p(R.color.lcwNewBlack, target.binding.tvCollectionTabItem)
                        q1_2.p(R.color.lcwNewBorderGray, target.binding.tvFavoriteTabItem)
                    }
                }
            }

            20 -> {
                target as ProductListFragment
                // Like the favorites branch, scrolls to the first item only when the list is not
                // already at its top.
                if (target.binding.rvProductList.canScrollVertically(-1)) {
                    target.binding.rvProductList.smoothScrollToPosition(0)
                }
            }

            // Forwards each value into the producer's channel. send suspends while the channel is
            // full, so this collector is paced by the consumer. The channel's element type Any is
            // non-null, which is why null needs a substitute.
            21 -> {
                // Null values are sent as the NULL symbol
                (target as ProducerScope<Any>).send(value ?: NULL)
            }

            22 -> {
                target as SyncController
                // A refresh with true starts only when the current sync state is not
                // SyncCompleted, so emissions after completion do nothing.
                if (target.state.current() !is SyncCompleted) {
                    SyncController.refresh(target, true)
                }
            }

            23 -> {
                // A null state throws NoWhenBranchMatchedException out of emit, which ends the
                // collection.
                val state = value as QrCodeViewState? ?: throw NoWhenBranchMatchedException()
                target as QrCodeFragment
                val context = target.requireContext()
                // The same cache file name is used every time, so each share overwrites the
                // previous image.
                val file = File(
                    context.cacheDir, "shared_qr_code.png"
                )
                FileOutputStream(file).use {
                    // PNG is lossless, so compress ignores the quality value 100. use closes the
                    // stream even if compress throws.
                    state.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }

                // The authority must match a FileProvider registered for this package, and the
                // cache file must be covered by its paths; otherwise getUriForFile throws
                // IllegalArgumentException.
                val contentUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    file
                )

                target.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "image/png"
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                            // Grants the app that receives the intent read access to the content
                            // URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }, target.stringResourceManager.getString(R.string.share)
                    )
                )
            }

            24 -> {
                // The seller list, the title, the store info and warning views and the edit button
                // all follow the state on each emission. Hidden views use GONE.
                value as DeliverySellerSelectionState
                target as DeliverySellerSelectionFragment
                (target.sellerAdapter.value as SellerAdapter).b(value.sellers)
                target.binding.titleText.text = value.title
                target.binding.storeInfoView.visibility = if (value.isStoreInfoVisible) View.VISIBLE else View.GONE
                target.binding.warningView.visibility = if (value.isWarningVisible) View.VISIBLE else View.GONE
                target.binding.deliverySelectionSellerView.setEditButtonVisibility(value.isEditable)

                val deliverySelectionSellerLayoutParams =
                    target.binding.deliverySelectionSellerView.layoutParams as ConstraintLayout.LayoutParams
                val storeWorkingHoursLayoutParams =
                    target.binding.storeWorkingHoursView.layoutParams as ConstraintLayout.LayoutParams

                // Editable layouts split the row evenly, 0.5 to 0.5. Otherwise the seller view
                // gets a quarter and the working hours view three quarters, 0.25 to 0.75.
                if (value.isEditable) {
                    deliverySelectionSellerLayoutParams.horizontalWeight = 0.5f
                    storeWorkingHoursLayoutParams.horizontalWeight = 0.5f

                } else {
                    deliverySelectionSellerLayoutParams.horizontalWeight = 0.25f
                    storeWorkingHoursLayoutParams.horizontalWeight = 0.75f
                }

                // The changed params are set back on the views so they request a new layout with
                // the new weights.
                target.binding.deliverySelectionSellerView.layoutParams = deliverySelectionSellerLayoutParams
                target.binding.storeWorkingHoursView.layoutParams = storeWorkingHoursLayoutParams
            }

            25 -> {
                value as ProductDetailViewState
                target as ProductDetailFragment

                (target.imagesAdapter.value as ImagesAdapter).submit(value.images)
            }

            26 -> {
                value as LoadingState
                target as BaseAnalyticsFragment

                val dialogProperty = target.loadingDialog

                // Works like the activity loading branch, but the dialog is shown only while the
                // fragment is added and not detached. cancel is still called in any fragment
                // state.
                if (value.isLoading) {
                    if (target.isAdded && !target.isDetached && !(dialogProperty.value as LoadingDialog).isShowing) {
                        (dialogProperty.value as LoadingDialog).show()
                    }
                } else {
                    (dialogProperty.value as LoadingDialog).cancel()
                }
            }

            else -> {
                // Reached for every selector outside 0 to 26, so any such collector must emit
                // WebPageEvent values to a WebPageDialogFragment.
                value as WebPageEvent
                target as WebPageDialogFragment
                when (value) {
                    is WebPageUrl -> {

                        target.binding.header.setHeaderContent(
                        value.title,
                        onEndIconClickListener = { target.dismiss() },
                        showDivider = value.showHeaderIcon
                    )

                        // Wide viewport is always on here, unlike the bottom sheet branch, where
                        // the event decides it.
                        target.binding.webView.settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            useWideViewPort = true
                            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        }
                        target.binding.webView.loadUrl(value.url)
                    }

                    is WebPageData -> {
                        target.binding.header.setHeaderContent(
                        value.title,
                        onEndIconClickListener = { target.dismiss() },
                        showDivider = value.showHeaderIcon
                    )
                        // HTML data keeps whatever settings the web view already has.
                        WebViewExtensions.loadHtmlData(target.binding.webView, value.data)
                    }

                    is WebPageClose -> {
                        // dismissAllowingStateLoss does not throw when the fragment's state has
                        // already been saved, unlike the plain dismiss used in the other branches.
                        target.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
