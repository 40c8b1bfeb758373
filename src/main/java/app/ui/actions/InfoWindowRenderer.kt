package app.ui.actions

import android.view.View
import map.MapMarker
import mapapi.InfoWindowAdapter

/**
 * The shrinker's merged holder that screens hand their view model to, one [kind] per screen
 * ([flag] is its unused second argument). Kind 24: the evaluation success screen keeps its view
 * model in [pageTracker]. Made with a [host], it hands the host screen to what it is given to
 * (kind 14: the address list's rows reach their fragment through it). Kind 18: the store map's
 * markers' info windows, which show the map's own window with the store's name.
 */
class InfoWindowRenderer(val kind: Int, val flag: Boolean) : InfoWindowAdapter {
    var pageTracker: Any? = null

    /** Kind 16: the return option screen's view model, to which its shipping company choice goes. */
    var target: Any? = null

    /** The screen this holder was made for, when it was made with one. */
    var host: Any? = null

    constructor(host: Any, kind: Int) : this(kind, false) {
        this.host = host
    }

    /** No view of its own: the map draws its window with the marker's caption (the store's name). */
    override fun render(marker: MapMarker): View? = null
}
