// Stand-in for Huawei UCS's credential key names (the SDK is not served), as app/support/AppUtils.kt
// gives them: the preference keys of the refresh token and the refreshed access token.
package auth

interface TokenKeyProvider {
    fun getRefreshTokenKey(): String
    fun getRefreshAccessTokenKey(): String
}
