/*
 * An event with a title and URL, sent when SubmitClicked is handled.
 */
package contactform

data class NavigateToWebView(val title: String, val url: String) : ContactFormEvent
