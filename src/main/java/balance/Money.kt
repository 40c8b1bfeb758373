package balance

/** The customer's card points (GetCardPointResponse's cardPointInfo) as the payment step shows them. */
data class Money(
    val balance: Double,
    val balanceText: String,
    val hasCardPoint: Boolean,
    val infoMessages: List<String?>,
    val cardProgramName: String,
    val isRestrictedPartialPointUsage: Boolean,
    val restrictedPartialPointUsageMessage: String,
    val isInstallmentRestricted: Boolean,
    val isCardPointCheckBoxActive: Boolean,
)
