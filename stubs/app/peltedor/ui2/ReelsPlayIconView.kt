// Stand-in for the stories SDK's play icon of a reels group view (outside code, not served): an icon
// that a tap on a video shows (state 1) and fades out again (state 0).
package app.peltedor.ui2

import android.content.Context
import android.view.View
import android.widget.ImageView

class ReelsPlayIconView(context: Context) {
    val iconView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_media_play)
        visibility = View.GONE
    }
    var state: Int = 0

    fun reset() {
        iconView.animate().cancel()
        iconView.visibility = View.GONE
        state = 0
    }

    fun fadeOut(view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(200L).withEndAction { view.visibility = View.GONE }
        state = 0
    }
}
