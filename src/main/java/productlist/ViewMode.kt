package productlist

/**
 * The product list's layouts: two products a row, the gallery, one a row. The view model sets
 * them (as ProductListViewType) and the screen's renderer and product adapter read them (as
 * SpanType and ViewMode).
 */
enum class ViewMode {
    DOUBLE,
    GALLERY,
    SPECIAL;

    companion object {
        /** The two layouts under the renderer's names. */
        @JvmField val TWO = DOUBLE
        @JvmField val ONE = SPECIAL
    }
}

/** The layouts under the names the view model sets them by. */
typealias ProductListViewType = ViewMode

/** The layouts under the name the screen's renderer reads them by. */
typealias SpanType = ViewMode
