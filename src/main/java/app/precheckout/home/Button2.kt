/*
 * Holds the optional colours, type, redirect link and text of a button, each nullable with a null
 * default, so any subset can be decoded.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class Button2 (
    val backgroundColor: String? = null,
    val buttonInstanceType: String? = null,
    val redirectURL: String? = null,
    val text: String? = null,
    val textColor: String? = null
) {
    /**
     * Prints all five fields by name, with absent values shown as null.
     */
    override fun toString(): String =
        "Button(backgroundColor=$backgroundColor, buttonInstanceType=$buttonInstanceType, redirectURL=$redirectURL, text=$text, textColor=$textColor)"
}
