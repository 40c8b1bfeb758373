package spotlight

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.belrator.android.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.overlay.BalloonOverlayOval

/** The side of its anchor that a spotlight's text shows on. */
enum class SpotlightPosition { LEFT }

/**
 * Darkens the screen but for an oval around [anchor] and shows [description] beside it, on the
 * [position] side; a tap anywhere closes it, and it goes with [lifecycleOwner].
 */
fun showSpotlight(anchor: View, lifecycleOwner: LifecycleOwner, description: String, position: SpotlightPosition) {
    val balloon = Balloon.Builder(anchor.context)
        .setLifecycleOwner(lifecycleOwner)
        .setText(description)
        .setTextColorResource(R.color.white)
        .setBackgroundColorResource(R.color.lcwNewBlack)
        .setPaddingResource(R.dimen.dp_8)
        .setCornerRadiusResource(R.dimen.dp_8)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setIsVisibleOverlay(true)
        .setOverlayColorResource(R.color.lcwHalfTransparent)
        .setOverlayShape(BalloonOverlayOval)
        .setDismissWhenOverlayClicked(true)
        .setDismissWhenClicked(true)
        .build()
    when (position) {
        SpotlightPosition.LEFT -> balloon.showAlignStart(anchor)
    }
}
