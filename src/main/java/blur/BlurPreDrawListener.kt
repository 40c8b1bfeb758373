/*
 * Blurs the BlurView's content before each draw and always lets drawing proceed.
 */
package blur

import android.view.ViewTreeObserver

class BlurPreDrawListener(private val blurView: BlurView) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        blurView.blurContent()
        return true
    }
}
