package legislation

/** A legislation section: its title and its items. */
data class LegislationSection(val title: String, val items: List<Any?>)

/** The legislation screen's state: the section shown. */
data class LegislationViewState(val section: LegislationSection)
