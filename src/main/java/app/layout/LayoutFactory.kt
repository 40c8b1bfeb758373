package app.layout

/** Makes the layout spec for a pair of sizes (app.core2.CommonHelper hands out the default one). */
interface LayoutFactory {
    fun createLayout(first: Int, second: Int): LayoutSpec
}
