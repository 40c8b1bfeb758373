package header

/** The looks of a screen header; the lcwHeaderKind layout attribute holds the ordinal. */
enum class HeaderType {
    CANCEL_DIMISS,
    BACK,
    TITLE_ONLY,
    SEARCH,
    NEW_SEARCH,
    NEW_BACK,
    NEW_BACK_AND_SEARCH,
    TITLE_LETTER,
}
