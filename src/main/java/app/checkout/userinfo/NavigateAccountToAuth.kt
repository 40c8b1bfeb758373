/*
 * Event carrying a nullable message; collectUpdate sends it, with its fields string, for each
 * update result.
 */
package app.checkout.userinfo

data class NavigateAccountToAuth(
    val message: String?,
) : UserInfoEvent
