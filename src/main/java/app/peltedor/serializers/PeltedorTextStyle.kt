package app.peltedor.serializers

import kotlinx.serialization.Serializable

/** How a story text is decorated: "u" underlined, "s" struck through, "u+s" both. */
@Serializable(with = PeltedorTextStyleSerializer::class)
enum class PeltedorTextStyle {
    Underline, Strikethrough, UnderlineAndStrikethrough
}
