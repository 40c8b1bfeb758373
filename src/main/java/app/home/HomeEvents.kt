package app.home

// The home screen's view events, as HomeViewModel.onEvent takes them.

/** Permission asked or consent closed: show the cookie settings, or accept every cookie and offer the tooltip. */
object CheckCookieSettings : HomeCallback

/** The categories entry of the header. */
object CategoryClickAction : HomeCallback

/** The search box. */
object SearchClickAction : HomeCallback

/** The header's home page selector (the app name). */
object HomePageSelectorClickAction : HomeCallback

object ShowHomeTooltip : HomeCallback

object ShowDefaultSuperApp : HomeCallback

object CheckTooltip : HomeCallback
