package fs

import analytics.AnalyticsTracker
import network.headers.TokenStore

/**
 * The push services' token registration: a new device token is kept in [tokenStore], whose value
 * every request carries as its X-FCM-Token header.
 */
class RequestSigner(
    private val analyticsTracker: AnalyticsTracker,
    private val tokenStore: TokenStore,
) {
    fun registerToken(token: String) {
        tokenStore.tokenValue = token
    }
}
