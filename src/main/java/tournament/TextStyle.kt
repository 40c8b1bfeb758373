package tournament

/** The weights the app's texts are set in (extensions.setTextWeight), as font weights. */
enum class TextStyle(val weight: Int) {
    Regular(400),
    Medium(500),
    SemiBold(600),
    Bold(700),
}
