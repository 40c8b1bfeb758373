/*
 * Backs a product share screen by putting the share link, the product title and whether each of
 * four social apps is installed into a state flow. It turns each button press into an app-targeted
 * share, a system chooser or a clipboard copy. Navigation arguments are read through lazy readers
 * over SavedStateHandle as untyped values and cast where they are used. Every public share or copy
 * method funnels into onAction, which does the work and then calls shareWithMessage to send one
 * analytics event labelled with the chosen action. The link is the primary URL unless that URL is
 * an empty string, in which case the fallback URL is used.
 */
package app.productshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.checkout.remote.MultiDelegate
import app.file.IllegalBranchException
import app.locale.LocalizedStrings
import app.share.ProductShareHelper
import app.share.product.ShareProductDetail
import checkout.phonenumber.SavedStateArgumentProvider
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.belrator.android.R
import ui.loading.LoadingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * shareIntentHelper supplies both the Context used for the clipboard, toast and chooser and the
 * installed-app checks; shareEvents receives each analytics event, and analytics is handed into
 * that event rather than called here.
 */
class ProductShareViewModel(
    @JvmField
    val shareEvents: AnalyticsTracker,
    @JvmField
    val stringResourceManager: LocalizedStrings,
    @JvmField
    val shareIntentHelper: ProductShareHelper,
    @JvmField
    val analytics: MultiDelegate,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {
    /**
     * Each of these lazy fields runs its provider once, on the first read of value, and yields an
     * untyped value that callers cast: the URL and name readers cast to String?, productDetail to
     * ProductDetailUiModel?.
     */
    @JvmField
    val fallbackUrl = lazy(SavedStateArgumentProvider(savedStateHandle, 4))
    @JvmField
    val primaryUrl = lazy(SavedStateArgumentProvider(savedStateHandle, 5))
    @JvmField
    val productId = lazy(SavedStateArgumentProvider(savedStateHandle, 6))
    @JvmField
    val productDetail = lazy(SavedStateArgumentProvider(savedStateHandle, 7))
    @JvmField
    val productName = lazy(SavedStateArgumentProvider(savedStateHandle, 8))
    /**
     * Compared with == true in shareWithMessage, so a null or non-Boolean value counts as false.
     */
    @JvmField
    val isShareEnabled = lazy(SavedStateArgumentProvider(savedStateHandle, 9))
    @JvmField
    val viewState: StateFlow<ShareViewState>
    /**
     * Written only by showShareTargets; its starting value is the blank state with an empty link
     * and title and every icon hidden.
     */
    @JvmField
    val mutableUiState: MutableStateFlow<ShareUIState>
    @JvmField
    val uiState: StateFlow<ShareUIState>

    init {
        lazy(SavedStateArgumentProvider(savedStateHandle, 10))
        lazy(SavedStateArgumentProvider(savedStateHandle, 11))
        val viewStateSource = MutableStateFlow(ShareViewState(stringResourceManager))
        this.viewState = viewStateSource.asStateFlow()
        val uiStateSource = MutableStateFlow(ShareUIState("", "", false, false, false, false))
        this.mutableUiState = uiStateSource
        // Collectors first see the blank state; the first collector triggers showShareTargets
        // through onStart, and SharingStarted.Lazily keeps the upstream running afterwards, so the
        // installed-app checks run once per ViewModel rather than once per collector.
        this.uiState = uiStateSource
            .onStart { showShareTargets() }
            .stateIn(viewModelScope, SharingStarted.Lazily, uiStateSource.value)
    }

    /** On the first collection: the address to share, the product's title, and the targets installed here. */
    private fun showShareTargets() {
        // Replaces the whole state, ignoring the previous value. Example: primary URL "" and
        // fallback "b" give shareUrl "b"; a null primary gives null, which orEmpty turns into "";
        // a null product name gives an empty title.
        mutableUiState.update {
            ShareUIState(
                shareUrl = (if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl()).orEmpty(),
                title = (productName.value as String?).orEmpty(),
                whatsAppIconIsVisible = shareIntentHelper.isAppInstalled("com.whatsapp"),
                twitterIconIsVisible = shareIntentHelper.isAppInstalled("com.twitter.android"),
                facebookIconIsVisible = shareIntentHelper.isAppInstalled("com.facebook.katana"),
                instagramIconVisible = shareIntentHelper.isAppInstalled("com.instagram.android"),
            )
        }
    }

    /**
     * Each share entry point wraps a ShareTarget in CheckoutArgs and goes through onAction; the
     * copy action passes the LogUtil object instead.
     */
    fun shareToWhatsApp() = onAction(CheckoutArgs(ShareTarget.WHATSAPP))

    fun shareToFacebook() = onAction(CheckoutArgs(ShareTarget.FACEBOOK))

    fun shareToTwitter() = onAction(CheckoutArgs(ShareTarget.TWITTER))

    fun shareInstagram() = onAction(CheckoutArgs(ShareTarget.INSTAGRAM))

    fun onClickMoreShare() = onAction(CheckoutArgs(ShareTarget.MORE))

    fun onClickCopy() = onAction(LogUtil)

    /**
     * Returns null when the argument is absent; a non-null value that is not a String makes the
     * cast throw ClassCastException.
     */
    fun getPrimaryUrl(): String? {
        return primaryUrl.value as String?
    }

    fun getFallbackUrl(): String? {
        return fallbackUrl.value as String?
    }

    /**
     * Dispatches on the action type: CheckoutArgs shares to its target and logs that target's
     * label, LogUtil copies the link and logs the link-copied label, and any other event throws
     * IllegalBranchException. Analytics is logged after the share or copy, so if startActivity or
     * a helper call throws, no event is sent.
     */
    fun onAction(action: OutfitSkuSelectedEvent) {
        val isShareAction = action is CheckoutArgs
        if (isShareAction) {
            val shareTarget = (action as CheckoutArgs).result
            // Both when blocks switch on the enum's ordinal, so reordering ShareTarget's constants
            // changes which label and which app a button uses; ordinal 0 pairs the whatsapp label
            // with com.whatsapp, and 4 pairs the showMore label with the chooser.
            val i = when (shareTarget.ordinal) {
                0 -> R.string.whatsapp
                1 -> R.string.facebook
                2 -> R.string.twitter
                3 -> R.string.instagram
                4 -> R.string.showMore
                else -> throw IllegalBranchException(0)
            }
            val string = this.stringResourceManager.getString(i)
            when (shareTarget.ordinal) {
                // A null primary URL is not replaced by the fallback here; shareTextToApp receives
                // null.
                0 -> this.shareIntentHelper.shareTextToApp(
                    if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl(),
                    "com.whatsapp"
                )
                1 -> this.shareIntentHelper.shareTextToApp(
                    if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl(),
                    "com.facebook.katana"
                )
                2 -> this.shareIntentHelper.shareTextToApp(
                    if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl(),
                    "com.twitter.android"
                )
                3 -> this.shareIntentHelper.shareTextToApp(
                    if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl(),
                    "com.instagram.android"
                )
                4 -> {
                    val string2 = this.stringResourceManager.getString(R.string.accessibilityShareButton)
                    val string3 = this.stringResourceManager.getString(R.string.iLikedTheProductInBelraTorAndWantedToShareIt)
                    // With message M and link L, the shared text is "M L": the message, one space,
                    // then the link.
                    val body = string3 + " " + (if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl())
                    // Opens the system chooser with the share text as plain text.
                    val intent = Intent(Intent.ACTION_SEND)
                    // Intent.FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called from a
                    // context that is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_TEXT, body)
                    val context = this.shareIntentHelper.context
                    val chooser = Intent.createChooser(intent, string2)
                    // startActivity receives the chooser rather than the inner intent, so the
                    // chooser must also carry the new-task flag.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                }
                else -> throw IllegalBranchException(0)
            }
            // string is the localized target label from the first when, so the event records which
            // button was used, not the package name.
            shareWithMessage(string)
        } else {
            if (action !is LogUtil) {
                throw IllegalBranchException(0)
            }
            // Used as the clip label; toString turns a null product name into the text null.
            val valueOf = this.productName.value.toString()
            val shareableUrl = if (getPrimaryUrl()?.isEmpty() == true) getFallbackUrl() else getPrimaryUrl()
            val string4 = this.stringResourceManager.getString(R.string.successfullyCopied)
            val context = this.shareIntentHelper.context
            // With no link to copy, nothing is copied and no toast shows.
            if (!TextUtils.isEmpty(shareableUrl)) {
                val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)
                // If the clipboard service is missing or of another type, the clipboard is left
                // untouched, but the success toast below still shows.
                val clipboardManager = if (systemService is ClipboardManager) systemService else null
                val newPlainText = ClipData.newPlainText(valueOf, shareableUrl)
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText)
                }
                Toast.makeText(context, string4, Toast.LENGTH_SHORT).show()
            }
            // Sent even when the link is empty and nothing was copied, so this event does not by
            // itself confirm a copy.
            shareWithMessage(this.stringResourceManager.getString(R.string.linkCopied))
        }
    }

    /**
     * Builds one ShareProductDetail from the saved arguments plus str and passes it to
     * shareEvents. productId goes through toString, so a missing id arrives as the text null, and
     * isShareEnabled counts only when its value is exactly true.
     */
    fun shareWithMessage(str: String) {
        this.shareEvents.handleEvent(ShareProductDetail(
            this.productDetail.value as ProductDetailUiModel?,
            this.productId.value.toString(),
            this.isShareEnabled.value == true,
            this.productName.value as String?,
            str,
            this.analytics
        ))
    }
}
