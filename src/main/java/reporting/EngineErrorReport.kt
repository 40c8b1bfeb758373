package reporting

/** A camera job's error handed to the engine that ran it ([engine]), which reports it. */
fun ErrorReporter.report(engine: ErrorReporter, error: Throwable, fatal: Boolean) {
    engine.report(error)
}
