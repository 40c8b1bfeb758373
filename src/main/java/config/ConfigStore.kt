package config

/**
 * The system-window switch that BaseHiltFragment hands to the product detail screen (the graph's
 * retryPolicy yields it): a screen lays its content inside the system bars or draws behind them.
 */
class ConfigStore(private val fitSystemManager: FitSystemManager) {

    fun enable(fitsSystemWindows: Boolean) {
        fitSystemManager.fitSystemWindowsForImmersiveUI(fitsSystemWindows)
    }
}
