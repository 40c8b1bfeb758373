package logging

/** The priorities of the app's log entries, as Android's Log levels. */
enum class LogPriority {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT,
}
