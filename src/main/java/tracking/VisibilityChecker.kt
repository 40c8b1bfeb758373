package tracking

import android.os.Handler
import android.os.Looper

/**
 * Tells when the stories' feed comes on screen: each check asks [visibilityProvider] whether the
 * view is visible and, when it has just become so, runs [onVisibleAction] (impression tracking).
 */
class VisibilityChecker {
    var visibilityProvider: (() -> Any?)? = null
    var onVisibleAction: (() -> Any?)? = null
    var isVisible: Boolean = false

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The check as a task its view posts (delayed) on [handler]. */
    val checkRunnable = Runnable { check() }

    fun handler(): Handler = mainHandler

    /** The list whose visibility is checked when no provider is set (the feed's bar). */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    fun check() {
        val visible = (visibilityProvider?.invoke() ?: recyclerView?.isShown) == true
        if (visible && !isVisible) onVisibleAction?.invoke()
        isVisible = visible
    }
}
