/*
 * Holds one account screen snapshot: the unread notification count, an accessibility text for
 * notifications, and Boolean switches that turn individual account features and menu rows on or
 * off.
 */
package app.account

data class AccountState(
    val unReadNotificationCount: Int,
    val isElsivaEnabled: Boolean,
    val isMyRatingsEnabled: Boolean,
    val isStepAndWinEnabled: Boolean,
    val isCardSavingEnabled: Boolean,
    val isGiftCardEnabled: Boolean,
    val isVideoSupportEnabled: Boolean,
    val isContactFormEnabled: Boolean,
    val isCallCenterEnabled: Boolean,
    val isSignLanguageEnabled: Boolean,
    val isSavedFilterEnabled: Boolean,
    val isBuyPreviously: Boolean,
    val notificationAccessibility: String,
    val isBriroDexEnabled: Boolean
)
