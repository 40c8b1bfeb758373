package app.stack

/** Shortens a stack trace before it is reported, as app.core2.CommonHelper collapses repeated cycles. */
interface StackTraceTrimmer {
    fun compressStackTrace(stackTraceElements: Array<StackTraceElement>): Array<StackTraceElement>
}
