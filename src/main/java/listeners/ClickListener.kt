package listeners

import android.view.View
import callback.ClickCallback

/** A view's click listener that hands the click to its binding's [callback] under [sourceId]. */
class ClickListener(
    private val callback: ClickCallback,
    private val sourceId: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.onClick(sourceId)
    }
}
