package app.peltedor.model

/** A group's thematic icon: its image url and alt text. */
data class ThematicIconData(val url: String, val altText: String?)
