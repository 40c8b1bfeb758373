package t3

import android.view.View
import app.peltedor.ui2.ReelsSidebarView

/** A merged lazy initializer; kind 8 is the reels side bar's root animator. */
class e1_2(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        else -> ((owner as ReelsSidebarView).binding.b as View).animate()
    }
}
