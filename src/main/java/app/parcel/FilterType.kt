package app.parcel

/**
 * The kind of a filter group, found by the group's instanceType (held here as gender, the name
 * FilterUiMapper reads). A group whose instanceType matches none is UNKNOWN and shows only its header.
 */
enum class FilterType(val gender: String) {
    BRAND("BrandFilter"),
    TEXT("TextFilter"),
    COLOR("ColorFilter"),
    RANGE("PriceFilter"),
    UNKNOWN(""),
}
