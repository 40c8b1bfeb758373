package app.backnav

import androidx.activity.Cancellable
import androidx.annotation.MainThread
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base class for back navigation callbacks. Subclasses implement [handleOnBackPressed].
 */
public abstract class OnBackPressedCallback
/**
 * Callback constructor.
 *
 * @param enabled Whether the callback should start enabled.
 */(
    enabled: Boolean
) {
    /**
     * Controls whether this callback should receive callbacks.
     */
    @get:MainThread
    @set:MainThread
    public var isEnabled: Boolean = enabled

    // Copy-on-write list, so it can be iterated while cancellables are added or removed.
    public val cancellables: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList<Cancellable>()

    // Optional no-argument hook, null until assigned.
    public var enabledChangedCallback: (() -> Unit)? = null

    /**
     * Handles the back press.
     */
    @MainThread
    public abstract fun handleOnBackPressed()

    /**
     * Called when a back gesture starts.
     */
    @MainThread
    public open fun onBackStarted(backEvent: BackEventCompat) {}

    /**
     * Called while a back gesture progresses.
     */
    @MainThread
    public open fun onBackProgressed(backEvent: BackEventCompat) {}

    /**
     * Called when a back gesture is cancelled.
     */
    @MainThread
    public open fun onBackCancelled() {}
}
