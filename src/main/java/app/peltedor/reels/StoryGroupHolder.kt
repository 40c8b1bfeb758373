/*
 * Holds a container whose child views are rebuilt through BindingObserver kind 0 each time
 * peltedorItem is assigned.
 */
package app.peltedor.reels

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.resources.ConfiguredStringProvider
import app.peltedor.model.PeltedorItem
import overlay.SeekOverlayHost

class StoryGroupHolder(
    val container: ViewGroup,
    localizationManager: ConfiguredStringProvider
) : SeekOverlayHost {

    /**
     * Starts null; only assignments update the container.
     */
    internal var peltedorItem: PeltedorItem? by BindingObserver(this, 0)

    init {
        Handler(Looper.getMainLooper())
    }
}
