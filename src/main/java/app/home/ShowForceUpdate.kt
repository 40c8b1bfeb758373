package app.home

/**
 * Home navigation effect carrying the download URL; instances with equal URLs are equal.
 */
data class ShowForceUpdate(
    val downloadUrl: String
) : HomeNavigation
