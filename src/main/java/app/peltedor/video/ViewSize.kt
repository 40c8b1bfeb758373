package app.peltedor.video

/** A view's width and height in pixels, as the bar's size observer (BindingObserver kind 4) reads them. */
class ViewSize(private val width: Float, private val height: Float) {
    fun getWidth(): Float = width

    fun getHeight(): Float = height

    companion object {
        /** No size yet. */
        @JvmField
        val EMPTY = ViewSize(0f, 0f)
    }
}
