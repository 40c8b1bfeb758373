package listeners

import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonInitializedListener

/**
 * Set on a tooltip balloon once it is shown ([kind] names the tooltip: 1 and 4 the tooltip
 * helpers', 3 the product list's supplier info): a tap on the balloon's content closes it, as the
 * overlay's taps do not.
 */
class BalloonInitializedListener(
    private val balloon: Balloon,
    val kind: Int,
) : OnBalloonInitializedListener {
    override fun onBalloonInitialized(contentView: View) {
        contentView.setOnClickListener { balloon.dismiss() }
    }
}
