package reporting

/** The address analytics reports go to. */
interface ReportUrlSource {
    fun getAnalyticsUrl(): String?
}
