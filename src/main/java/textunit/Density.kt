package textunit

/** The screen's density: pixels per dp. */
interface Density {
    fun getDensity(): Float
}
