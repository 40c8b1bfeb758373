package app.auth3

import com.belrator.android.R

/**
 * The privacy policy opens without wide viewport; its URL is fetched on each call.
 */
private suspend fun AuthViewModel.showPrivacyPolicyLink() {
    mutableEvents.send(
        NavigateToWebView(
            title = stringResourceManager.getString(R.string.privacyPolicyLinkedPart),
            url = configManager.fetchAppUrls().privacyPolicyUrl,
            useWideViewPort = false
        )
    )
}

/**
 * The terms page uses wide viewport, unlike the privacy policy link.
 */
private suspend fun AuthViewModel.showUsageAndPrivacyLink() {
    mutableEvents.send(
        NavigateToWebView(
            title = stringResourceManager.getString(R.string.usageAndPrivacyLinkedPart),
            url = configManager.fetchAppUrls().termsOfServiceUrl,
            useWideViewPort = true
        )
    )
}
