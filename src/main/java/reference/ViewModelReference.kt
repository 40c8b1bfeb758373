package reference

/**
 * A reference to a screen's view model that the screen's adapters read when a row is tapped; the
 * screen sets [value] once its view model exists and clears it when it is destroyed. [kind] names
 * the screen that holds it.
 */
class ViewModelReference(val kind: Int) {
    var value: Any? = null
}
