package callback

/** A binding that handles its views' clicks, each view by the id the binding gave its listener. */
interface ClickCallback {
    fun onClick(sourceId: Int)
}
