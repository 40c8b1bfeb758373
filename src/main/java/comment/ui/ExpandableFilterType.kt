package comment.ui

/** Row kind of the expandable comment filter list. */
enum class ExpandableFilterType {
    HEADER,
    OPTION,
}
