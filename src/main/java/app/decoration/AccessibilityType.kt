package app.decoration

/**
 * What a screen reader announces after a view's description; [id] is the value of the
 * lcwAccessibilityType layout attribute.
 */
enum class AccessibilityType(val id: Int) {
    Heading(0),
    Button(1),
    None(2);

    companion object {
        /** Unknown ids fall back to None. */
        fun findById(id: Int): AccessibilityType = entries.find { it.id == id } ?: None

        /** A heading under the name the basket rows set it by. */
        val Title: AccessibilityType get() = Heading
    }
}
