package text

/** A text as an edit leaves it (no styles are kept). */
data class StyledText(val text: String) {
    override fun toString(): String = text
}
