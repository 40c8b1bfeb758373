/*
 * Pairs a nullable approval flag with an update date kept as a string.
 */
package app.login.model

data class InsiderApproval(
    val isApproved: Boolean?,
    val updateDate: String
)
