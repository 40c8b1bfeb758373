package app.checkout.editinfo

/** What the edit user info form sends to EditUserInfoViewModel. */
interface ClickAction : EditUserInfoUserEvent
