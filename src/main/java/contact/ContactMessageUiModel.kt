/*
 * Holds a numeric code paired with its message text.
 */
package contact

data class ContactMessageUiModel(val code: Int, val message: String)
