package app.parcel

/** Row kind of the expandable product filter list. */
enum class FilterItemType {
    HEADER,
    OPTION,
    RANGE,
    SORT,
    SORT_INFORMATION,
}
