/*
 * Holds a screen header's app name, logo, and back and cancel flags.
 */
package ui.header

data class HeaderData(
    val appName: String?,
    val logo: Int?,
    val returnable: Boolean,
    val cancelable: Boolean = true
)
