package predraw

import android.view.ViewTreeObserver
import com.belrator.android.ui.MainActivity

/**
 * Watches the main screen's first frame: it lets the frame be drawn and then removes itself.
 */
class PreDrawListener(private val activity: MainActivity) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        activity.binding.root.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
