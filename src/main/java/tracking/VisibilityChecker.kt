package tracking

import android.os.Handler
import android.os.Looper
import kotlin.properties.Delegates

/**
 * Tells when the stories' feed comes on screen: each check asks [visibilityProvider] whether the
 * view is visible and, when it has just become so, runs [onVisibleAction] (impression tracking).
 */
class VisibilityChecker {
    var visibilityProvider: (() -> Any?)? = null
    var onVisibleAction: (() -> Any?)? = null
    /** Runs [onVisibleAction] when it turns true. */
    var isVisible: Boolean by Delegates.observable(false) { _, was, now -> if (now && !was) onVisibleAction?.invoke() }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The check as a task its view posts (delayed) on [handler]. */
    val checkRunnable = Runnable { check() }

    fun handler(): Handler = mainHandler

    /** The list whose visibility is checked when no provider is set (the feed's bar). */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null

    fun check() {
        isVisible = (visibilityProvider?.invoke() ?: recyclerView?.isShown) == true
    }
}
