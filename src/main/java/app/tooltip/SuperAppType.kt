package app.tooltip

/** The apps of the super app menu that a tooltip points at (SuperAppInitCoroutine's primary and secondary tooltips). */
enum class SuperAppType {
    LCW,
    MP,
}
