package reportconfig

/** When the analytics reporter sends events: only once the device's setup is done, or always. */
enum class ReportMode {
    REPORT_AFTER_OOBE,
    REPORT_ALWAYS
}
