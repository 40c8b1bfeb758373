package app.tooltip

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/** Shows the super app's onboarding tooltips over the main screen. */
class SuperAppTooltipManager(private val owner: LifecycleOwner) {

    /** The tooltip of one entry of the super-app menu, below [anchor]. */
    fun showSuperAppMenuTooltip(superAppIndex: Int, text: String, anchor: View) {
        balloon(anchor, text).showAlignBottom(anchor)
    }

    /** The overview tooltip of the super-app menu, above [anchor] at [x]. */
    fun showSuperAppOverviewTooltip(text: String, anchor: View, x: Int) {
        balloon(anchor, text).showAsDropDown(anchor, x, 0)
    }

    private fun balloon(anchor: View, text: String): Balloon =
        Balloon.Builder(anchor.context)
            .setText(text)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setLifecycleOwner(owner)
            .build()
}
