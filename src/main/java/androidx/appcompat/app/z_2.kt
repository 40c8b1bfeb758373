package androidx.appcompat.app

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import app.misc.HolderAdapter

/**
 * The end of the action mode view's fade-out (kind 2), for the delegate that its HolderAdapter
 * keeps in primary: hides the view, dismisses its popup (or asks its parent for insets again),
 * ends the mode's view, drops the fade and asks the sub-decor for insets again.
 */
class z_2(@JvmField val owner: Any?, @JvmField val kind: Int) : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        val delegate = (owner as HolderAdapter).primary as m0
        val modeView = delegate.v ?: return
        modeView.visibility = View.GONE
        val popup = delegate.w
        if (popup != null) {
            popup.dismiss()
        } else if (modeView.parent is View) {
            ViewCompat.requestApplyInsets(modeView.parent as View)
        }
        modeView.killMode()
        delegate.y?.setListener(null)
        delegate.y = null
        ViewCompat.requestApplyInsets(delegate.A)
    }
}
