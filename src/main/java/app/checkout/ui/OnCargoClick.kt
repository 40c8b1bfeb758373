/*
 * UI event carrying a single URL for a cargo click.
 */
package app.checkout.ui

data class OnCargoClick(val url: String) : UiEvent {
    override fun toString(): String {
        return "OnCargoClick(url=$url)"
    }
}
