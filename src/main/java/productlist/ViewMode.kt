package productlist

/**
 * The product list's layouts: two products a row, the gallery, one a row. The view model sets
 * them (as ProductListViewType) and the screen's renderer and product adapter read them (as
 * SpanType and ViewMode); the renderer's `when` names each entry.
 */
enum class ViewMode {
    TWO,
    GALLERY,
    ONE;

    companion object {
        /** The two layouts under the view model's names. */
        @JvmField val DOUBLE = TWO
        @JvmField val SPECIAL = ONE
    }
}

/** The layouts under the names the view model sets them by. */
typealias ProductListViewType = ViewMode

/** The layouts under the name the screen's renderer reads them by. */
typealias SpanType = ViewMode
