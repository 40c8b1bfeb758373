package app.ui.widgets

import android.view.View
import androidx.media3.ui.PlayerControlView

/**
 * A row of the player's speed list (PaymentOptionsAdapter's mode 0): a row other than the selected
 * one sets its speed on the player of the controls.
 */
class PositionClickListener(
    private val adapter: PaymentOptionsAdapter,
    private val position: Int,
    @Suppress("unused") private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (position != adapter.selectedPosition) {
            (adapter.inflater as PlayerControlView).player?.setPlaybackSpeed((adapter.data as FloatArray)[position])
        }
    }
}
