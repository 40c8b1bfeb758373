/*
 * Effect carrying the clarification title, sent when the clarification text is clicked.
 */
package app.checkout.sync

data class NavigateToWebView(val title: String): EvaluationEffect
