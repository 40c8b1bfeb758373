package app.header

/** The quick look sheet's header: a close button, or the header of a combine's product. */
enum class HeaderType {
    CLOSE,
    COMBINE,
}
