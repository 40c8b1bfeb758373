package app.collection.detail

/**
 * A toast the page's event handler shows, sent with its other events; toString omits the Action
 * suffix.
 */
data class ShowCustomToastAction(@JvmField val message:String):NavigationEvent {
    override fun toString(): String = "ShowCustomToast(message=$message)"
}
