package reporting

/**
 * Hands an error that a screen caught (a flow collector that failed, for one) to [reporter], the
 * crash-reporting logger (AnalyticsLogger), which logs it as a non-fatal error.
 */
fun reportError(error: Throwable, reporter: (Any?) -> Any) {
    reporter(error)
}
