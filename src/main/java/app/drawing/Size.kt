package app.drawing

/** A confetti particle's size in dp, and its short side for shapes that are not square. */
data class Size(val dp: Float, val shortSide: Float)
