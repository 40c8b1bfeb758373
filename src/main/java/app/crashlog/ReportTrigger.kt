package app.crashlog

/** Starts the crash report send once the settings have come. */
class ReportTrigger(val controller: CrashReportController)
