/*
 * Carries one thank-you note with its texts, status flag and creation and change records.
 */
package app.checkout.wishlist

import kotlinx.serialization.Serializable

/**
 * Every field may be absent.
 */
@Serializable
data class ThankYouNoteDto(
    val id: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val text: String? = null,
    val status: Boolean? = null,
    val createDate: String? = null,
    val userRef: Int? = null,
    val changeDate: String? = null,
    val changedBy: Int? = null
)
