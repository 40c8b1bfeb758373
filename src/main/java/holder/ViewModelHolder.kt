package holder

/**
 * Holds a screen's view model for the screen's own callbacks, which run outside its view (a result
 * from another screen); empty before the view is created and after the screen is destroyed.
 * [kind] and [variant] name the screen that holds it.
 */
class ViewModelHolder(val kind: Int, val variant: Int) {
    var value: Any? = null
}
