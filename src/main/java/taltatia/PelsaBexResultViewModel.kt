/*
 * Backs the wish list result screen. It reads the created wish list from saved state, exposes it
 * as UI state, and turns user actions into share intents, clipboard copies or one-shot effects.
 * The UI state starts empty and is filled once, when sharedUiState first gets a collector. That
 * fill uses the saved argument, the installed share platforms and a feature flag. handleAction
 * reads the URL from the current uiState, so a share or copy made before the fill sees an empty
 * URL.
 */
package taltatia

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.events.FeatureFlagReader
import app.locale.LocalizedStrings
import app.viewmodel3.AppContextHolder
import checkout.phonenumber.SavedStateArgumentProvider
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

internal class PelsaBexResultViewModel(
    private val stringResourceManager: LocalizedStrings,
    private val contextHolder: AppContextHolder,
    toggleManager: FeatureFlagReader,
    savedStateHandle: SavedStateHandle
) : LoadingViewModel() {

    /**
     * Read lazily, on first use inside onStart. When it yields null, the UI state keeps its empty
     * defaults.
     */
    private val createWishListResponse by lazy { SavedStateArgumentProvider(savedStateHandle, 20)() as CreateWishListResponseUiModel? }

    /**
     * Only the read-only view of the flow is kept, so the view state is fixed at construction
     * together with its localized texts.
     */
    val viewStateFlow: StateFlow<PelsaBexResultViewState> =
        MutableStateFlow(PelsaBexResultViewState(stringResourceManager)).asStateFlow()

    private val uiState = MutableStateFlow(
        PelsaBexResultUIState(
            createWishList = CreateWishListUiModel("", ""),
            wishListUrl = "",
            infoMessages = ArrayList(),
            shareItemList = emptyList(),
            isClarificationTextEnabled = false
        )
    )
    /**
     * SharingStarted.Lazily starts the upstream on the first collector and keeps it running in
     * viewModelScope. This onStart fill therefore runs once per view model, not each time the
     * fragment's view is recreated. The initial value is the empty uiState.value.
     */
    val sharedUiState = uiState.onStart {
        createWishListResponse?.let { response ->
            uiState.update {
                it.copy(
                    createWishList = response.createWishList,
                    wishListUrl = response.wishListUrl,
                    infoMessages = response.infoMessages,
                    shareItemList = getAvailablePlatforms(),
                    isClarificationTextEnabled = toggleManager.get("isClarificationTextEnabled")
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, uiState.value)

    // Platforms without a package name are always offered; others only when installed
    private fun getAvailablePlatforms(): List<SharePlatform> {
        val downloadedApps = SharePlatform.entries.mapNotNull { app ->
            try {
                if (app.packageName != null) {
                    contextHolder.context.packageManager.getPackageInfo(app.packageName, 0)
                    app
                } else {
                    app
                }
            } catch (e: Exception) {
                null
            }
        }
        return downloadedApps
    }


    /**
     * Capacity is unlimited, so trySend always succeeds. An effect sent while no collector is
     * waiting is queued, not dropped.
     */
    private val eventChannel = Channel<UiEffect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to only one collector, even when several are collecting.
     */
    val events = eventChannel.receiveAsFlow()

    fun handleAction(action: PelsaBexAction) {
        when (action) {
            is OnSharePlatformButtonClicked -> {
                // A platform without a package name opens the system chooser. Its text is the
                // prompt plus the URL, and this branch does not check whether the URL is blank.
                if (action.platform.packageName == null) {
                    val chooserTitle =
                        stringResourceManager.getString(R.string.accessibilityShareButton)
                    val message = stringResourceManager.getString(R.string.youCanPelsaBex) + " " +
                            uiState.value.wishListUrl
                    val sendIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, message)
                        // The new-task flag lets startActivity be called from a context that is
                        // not an Activity. The chooser intent, which is the one actually started,
                        // gets the flag as well.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    val shareIntent = Intent.createChooser(sendIntent, chooserTitle)
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    contextHolder.context.startActivity(shareIntent)
                } else {
                    val url = uiState.value.wishListUrl
                    val packageName = action.platform.packageName
                    val chooserTitle =
                        stringResourceManager.getString(R.string.youCanPelsaBex)
                    // Taken together, the two checks let through only a URL that has at least one
                    // non-whitespace character. For example, a URL of "   " shares nothing.
                    if (!url.isNullOrEmpty() && !url.isNullOrBlank()) {
                        val text = StringBuilder(chooserTitle)
                            .append(" $url")
                            .toString()
                        try {
                            contextHolder.context.startActivity(
                                Intent(Intent.ACTION_SEND).apply {
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, text)
                                    // setPackage limits resolution to that one app. If the app has
                                    // no matching text handler, startActivity throws the
                                    // ActivityNotFoundException that is caught below.
                                    setPackage(packageName)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            )
                        } catch (e: ActivityNotFoundException) {
                            // The target app can't take the share intent; nothing is shared
                        }
                    }
                }
            }

            CopyButtonClicked -> {
                val wishListUrl = uiState.value.wishListUrl
                // The URL is copied only when it is not blank, and a clipboard service that fails
                // the as? cast leaves setPrimaryClip uncalled.
                if (!wishListUrl.isNullOrEmpty() && !wishListUrl.isNullOrBlank()) {
                    val clipboardManager =
                        contextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText("StorefrontCopiedText", wishListUrl)
                    clipboardManager?.setPrimaryClip(clip)
                }
                // The copied-toast effect is sent whether or not anything was copied.
                eventChannel.trySend(AddressSelectionResult.ShowCopiedToastMessage)
            }

            OnClarificationButtonClicked -> {
                // Each click sends a new effect instance, and the fragment navigates when it
                // receives it.
                eventChannel.trySend(BasketSessionContext.NavigateToRequestSellerCreationScreen())
            }
        }
    }
}
