package app.collection.detail

/**
 * This is a ViewEvent, not a ViewAction, and toString omits the Action suffix.
 */
data class ShowCustomToastAction(val message:String):ViewEvent {
    override fun toString(): String = "ShowCustomToast(message=$message)"
}
