package app.decoration

/** What a view is to accessibility services, which its content description then tells. */
enum class AccessibilityType(val id: Int) {
    Heading(0),
    Button(1),
    None(2);

    companion object
}
