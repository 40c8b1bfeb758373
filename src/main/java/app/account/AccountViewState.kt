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
    val hideRegion: Boolean = true,
    /** The wallet row's balance line. */
    val briroDexBalance: String = ""
) {
    /**
     * The view model's form: the menu titles, the app info line (country | language) and the
     * customer. The renderer writes region into the user information row, so that row gets its title.
     */
    constructor(
        ordersRefundsTitle: String,
        discountsTitle: String,
        informationTitle: String,
        addressesTitle: String,
        passwordChangeTitle: String,
        commentsTitle: String,
        walletTitle: String,
        savedCardsTitle: String,
        giftCardsTitle: String,
        logoutTitle: String,
        helpTitle: String,
        appInfoText: String,
        headerTitle: String,
        userName: String,
        userEmail: String
    ) : this(
        myOrdersAndReturns = ordersRefundsTitle,
        myDiscounts = discountsTitle,
        userInfo = appInfoText,
        myAddresses = addressesTitle,
        myPasswordChange = passwordChangeTitle,
        myRatings = commentsTitle,
        myLcwWallet = walletTitle,
        savedCards = savedCardsTitle,
        myGiftCard = giftCardsTitle,
        logoutFromAccount = logoutTitle,
        help = helpTitle,
        region = informationTitle,
        profile = headerTitle,
        nameSurname = userName,
        eMail = userEmail
    )
}
