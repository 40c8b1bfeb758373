package config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the activity's content is laid out inside the system bars (true) or drawn behind them,
 * as the screen shown asks; MainActivity applies each change to its window.
 */
class FitSystemManager {
    private val fits = MutableStateFlow(true)
    val state: StateFlow<Boolean> = fits

    fun fitSystemWindowsForImmersiveUI(fitSystemWindowInsets: Boolean) {
        fits.value = fitSystemWindowInsets
    }
}
