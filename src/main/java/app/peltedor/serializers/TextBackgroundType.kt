package app.peltedor.serializers

import kotlinx.serialization.Serializable

/** How a story text's background is drawn ("bg_type"), kept as the JSON names it; no view reads it yet. */
@Serializable
@JvmInline
value class TextBackgroundType(val value: String)
