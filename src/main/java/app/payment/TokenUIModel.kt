/*
 * Wraps a single token string that may be null.
 */
package app.payment

data class TokenUIModel(val token: String?)
