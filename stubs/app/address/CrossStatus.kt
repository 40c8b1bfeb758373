package app.address

/** Stand-in for Compose foundation's internal cross status of a selection's two handles. */
enum class CrossStatus {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED,
}
