package app.account

/**
 * All labels are required; only hideRegion has a default, so the region stays hidden unless
 * explicitly set false.
 */
data class AccountViewState(
    val myOrdersAndReturns: String,
    val myDiscounts: String,
    val userInfo: String,
    val myAddresses: String,
    val myPasswordChange: String,
    val myRatings: String,
    val myLcwWallet: String,
    val savedCards: String,
    val myGiftCard: String,
    val logoutFromAccount: String,
    val help: String,
    val region: String,
    val profile: String,
    val nameSurname: String,
    val eMail: String,
    val hideRegion: Boolean = true
)
