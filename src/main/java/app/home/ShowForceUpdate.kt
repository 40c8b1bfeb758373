package app.home

/**
 * Home navigation effect carrying the download URL; instances with equal URLs are equal. HomeViewModel
 * sends it among its side effects when the synced config asks for a newer version.
 */
data class ShowForceUpdate(
    val downloadUrl: String
) : HomeNavigation, HomeSideEffect
