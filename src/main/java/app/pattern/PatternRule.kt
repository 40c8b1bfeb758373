package app.pattern

/** A rule whose [pattern] a text must match whole. */
class PatternRule(val pattern: String)
