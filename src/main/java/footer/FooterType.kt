package footer

/** Whether a footer shows one action or two; the lcwFooterKind layout attribute holds the ordinal. */
enum class FooterType {
    SINGLE,
    DOUBLE,
}
