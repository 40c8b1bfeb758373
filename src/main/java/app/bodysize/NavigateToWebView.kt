/*
 * A FindBodyFormSink event that carries only a title.
 */
package app.bodysize

data class NavigateToWebView(val title: String) : FindBodyFormSink
