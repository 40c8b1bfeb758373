/*
 * Event carrying a short message for the screen to show; a null message hashes to 0 and equals
 * only another null message.
 */
package app.checkout.address5

class ShowSlideMessage(val message: String?) :
    ViewEvent {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowSlideMessage) return false
        val that = other as ShowSlideMessage
        if (message != that.message) return false
        return true
    }
    public override fun hashCode(): Int {
        return if (message == null) 0 else message.hashCode()
    }
    public override fun toString(): String {
        return "ShowSlideMessage(message=" + message + ")"
    }
}
