/*
 * UI event carrying height and weight, null when blank or not an integer.
 */
package app.checkout.sync

data class OnInsertUpdateComment(
    val customerHeight: Int?,
    val customerWeight: Int?
) : UiEvent
