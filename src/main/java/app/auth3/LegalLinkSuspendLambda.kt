/*
 * Emits a NavigateToWebView event on mutableEvents, titled with a localized string and pointed at
 * a URL taken from configManager.fetchAppUrls(); the privacy policy link keeps the normal
 * viewport.
 */
package app.auth3

import com.belrator.android.R

internal suspend fun AuthViewModel.showPrivacyPolicyLink() {
    mutableEvents.emit(
        NavigateToWebView(
            title = stringResourceManager.getString(R.string.privacyPolicyLinkedPart),
            url = configManager.fetchAppUrls().privacyPolicyUrl,
            useWideViewPort = false
        )
    )
}

/**
 * Unlike the privacy policy link, this one opens the terms of service URL with useWideViewPort set
 * to true.
 */
internal suspend fun AuthViewModel.showUsageAndPrivacyLink() {
    mutableEvents.emit(
        NavigateToWebView(
            title = stringResourceManager.getString(R.string.usageAndPrivacyLinkedPart),
            url = configManager.fetchAppUrls().termsOfServiceUrl,
            useWideViewPort = true
        )
    )
}
