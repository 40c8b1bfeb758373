package app.ui.actions

/**
 * The shrinker's merged holder that screens hand their view model to, one [kind] per screen
 * ([flag] is its unused second argument). Kind 24: the evaluation success screen keeps its view
 * model in [pageTracker].
 */
class InfoWindowRenderer(val kind: Int, val flag: Boolean) {
    var pageTracker: Any? = null
}
