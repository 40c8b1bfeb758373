package app.nav

/** A registered event: internal and hidden ones are not listed. */
interface EventEntry {
    val isInternal: Boolean
    val isHidden: Boolean
}
