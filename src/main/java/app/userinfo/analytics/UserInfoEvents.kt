package app.userinfo.analytics

import analytics.event4.FirebaseEvent

/** The user info screen's delete-account link was tapped. */
data object DeleteAccountClickEvent : FirebaseEvent {
    override fun eventName() = "delete_account_click"
}

/** The user's information was updated. */
data object UserInfoUpdatedEvent : FirebaseEvent {
    override fun eventName() = "user_info_updated"
}
