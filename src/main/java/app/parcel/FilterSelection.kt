package app.parcel

/** How a filter option was selected: by itself, or through its group's select-all. */
enum class FilterSelection {
    DEFAULT,
    ALL_SELECTED,
}
