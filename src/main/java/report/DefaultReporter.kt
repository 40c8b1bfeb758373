package report

/** The level at which a caught failure goes to crash reporting: a non-fatal error. */
object DefaultReporter
