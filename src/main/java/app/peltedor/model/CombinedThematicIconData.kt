package app.peltedor.model

/** A group's thematic icon for the light and the dark theme (either may be missing). */
data class CombinedThematicIconData(
    val lightIconUrl: ThematicIconData? = null,
    val darkIconUrl: ThematicIconData? = null,
)
