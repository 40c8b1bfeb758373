/*
 * A BriroDexAction carrying one url; equality compares only that string.
 */
package app.detail

data class OpenBrowser(
    val url: String,
) : BriroDexAction()
