/*
 * Holds an account key, its state text and an optional, nullable list of cards.
 */
package app.payment

data class AccountAccessUIModel(val accountKey: String, val accountState: String, val cards: ArrayList<CardUIModel>?)
