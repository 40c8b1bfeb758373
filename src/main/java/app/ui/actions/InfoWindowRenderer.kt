package app.ui.actions

/**
 * The shrinker's merged holder that screens hand their view model to, one [kind] per screen
 * ([flag] is its unused second argument). Kind 24: the evaluation success screen keeps its view
 * model in [pageTracker]. Made with a [host], it hands the host screen to what it is given to
 * (kind 14: the address list's rows reach their fragment through it).
 */
class InfoWindowRenderer(val kind: Int, val flag: Boolean) {
    var pageTracker: Any? = null

    /** The screen this holder was made for, when it was made with one. */
    var host: Any? = null

    constructor(host: Any, kind: Int) : this(kind, false) {
        this.host = host
    }
}
