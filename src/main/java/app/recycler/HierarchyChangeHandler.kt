/*
 * Reacts to children being added to or removed from a watched ViewGroup in one of two modes fixed
 * by the constructor. With a FastScroller host, every add and every removal calls the host's b().
 * With a MainActivity host, only an added SplashScreenView matters: it leads to clearing the
 * hierarchy listener on the activity window's decor view. Removals do nothing in this mode.
 */
package app.recycler

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import app.decor.ThemedWindowInitializer
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.belrator.android.ui.MainActivity

class HierarchyChangeHandler : ViewGroup.OnHierarchyChangeListener {
    val kind: Int  // 0=recycler(View), 1=splash(Activity)
    /**
     * Declared as KeyEvent.Callback because Activity and View both implement it; kind tells which
     * cast below holds.
     */
    val host: KeyEvent.Callback

    constructor(host: FastScroller) {
        this.kind = 0
        this.host = host
    }

    constructor(marker: ThemedWindowInitializer, host: MainActivity) {
        this.kind = 1
        this.host = host
    }

    private fun ignoreChild(parent: View, child: View) = Unit

    override fun onChildViewAdded(parent: View, child: View) = when (kind) {
        0 -> {
            // kind is 0 only through the FastScroller constructor, so this cast matches the stored
            // host.
            val fs = host as FastScroller
            val sc = FastScroller.o
            fs.b()
        }

        else -> if (child is SplashScreenView) {
            val ssv = child
            val insets = WindowInsets.Builder().build()
            val bounds = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (insets === ssv.rootView.computeSystemWindowInsets(insets, bounds)) {
                // the outcome of this check is not used
                bounds.isEmpty
            }
            val activity = host as MainActivity
            val dv = activity.window.decorView as ViewGroup
            // Passing null removes the decor view's listener, so later child changes there reach
            // no listener.
            dv.setOnHierarchyChangeListener(null)
        } else { }
    }

    override fun onChildViewRemoved(parent: View, child: View) = when (kind) {
        0 -> {
            val fs = host as FastScroller
            val sc = FastScroller.o
            fs.b()
        }

        else -> { }
    }
}
