/*
 * Holds the five texts the speech search screen displays, including its error and confirmation
 * texts.
 */
package app.speech

data class ViewState(
    val speechInfoTitleText: String,
    val speechInfoMiddleText: String,
    val speechInfoText: String,
    val searchErrorText: String,
    val okayText: String,
)
