package sizing

/** A width and height in pixels, as the vertical feed resolves its bar's size. */
data class SizeValue(val width: Float, val height: Float) {
    companion object {
        /** No size: differs from any resolved one, so the next resolution runs again. */
        val EMPTY = SizeValue(0f, 0f)
    }
}
