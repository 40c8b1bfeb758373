package app.onboarding

/** The tutorial's fixed texts: the skip link and the title above the pages. */
data class TutorialViewState(@JvmField val skipText: String, @JvmField val titleText: String)
