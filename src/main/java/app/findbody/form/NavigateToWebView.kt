/*
 * Form event whose only payload is a title for the web view.
 */
package app.findbody.form

data class NavigateToWebView(val title: String) : FormEvent
