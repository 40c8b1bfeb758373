package futures

/** Completes the future that a resolver was attached to. */
class FutureCompleter
