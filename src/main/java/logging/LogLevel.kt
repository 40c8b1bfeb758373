package logging

/** The levels of the app's log lines, from the most verbose. */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
