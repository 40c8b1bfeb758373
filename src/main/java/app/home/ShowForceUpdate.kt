package app.home

/**
 * Landing page action carrying the download URL; instances with equal URLs are equal.
 */
data class ShowForceUpdate(
    val downloadUrl: String
) : LandingPageAction
