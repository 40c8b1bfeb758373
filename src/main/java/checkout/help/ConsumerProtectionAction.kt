package checkout.help

/** What the user taps on the consumer protection screen; each opens one ANPC page. */
sealed interface ConsumerProtectionAction

/** The ANPC link under the title. */
data object OnAnpcPressed : ConsumerProtectionAction

/** The online dispute resolution badge. */
data object OnAnpcOnlineSolutionPressed : ConsumerProtectionAction

/** The alternative dispute resolution badge. */
data object OnAnpcAlternativeSolutionPressed : ConsumerProtectionAction
