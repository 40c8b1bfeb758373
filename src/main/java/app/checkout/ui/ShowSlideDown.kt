/*
 * Return state carrying one message for the slide-down view.
 */
package app.checkout.ui

data class ShowSlideDown(val message: String) : ReturnState {
    override fun toString(): String {
        return "ShowSlideDown(message=$message)"
    }
}
