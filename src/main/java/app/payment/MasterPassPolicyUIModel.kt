/*
 * Holds policy content text, which may be null.
 */
package app.payment

data class MasterPassPolicyUIModel(val content: String?)
