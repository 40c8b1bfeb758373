/*
 * Anonymization result code, title and description, each nullable and null when absent.
 */
package app.user.deleteaccount

import kotlinx.serialization.Serializable

@Serializable
data class CustomerAnonymizeResultStatus(
    val resultCode: Int? = null,
    val resultTitle: String? = null,
    val resultDescription: String? = null
)
