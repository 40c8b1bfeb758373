// Stand-in for the Facebook SDK's AuthenticationTokenManager as the app's copy of its token setter
// (app.graph.SecurityUtils.setCurrentAuthenticationToken) reads it under the shrinker's names: the shared
// instance and its lock, the local broadcast manager, the token cache and the current token.
package app.parcel.creators

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class TokenManager(@JvmField val broadcastManager: LocalBroadcastManager, @JvmField val cache: Any) {

    /** The current authentication token (a com.facebook.AuthenticationToken), or null. */
    @JvmField
    var currentToken: Any? = null

    companion object {
        /** The one manager, created on the first token set. */
        @JvmField
        var instance: TokenManager? = null

        /** Guards the creation of [instance]. */
        @JvmField
        val lock = Any()
    }
}
