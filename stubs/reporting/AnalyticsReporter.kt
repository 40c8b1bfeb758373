// Stand-in: Huawei location kit's analytics reporter, which its HTTP report helper hands a report
// to (sends nothing; the report tracker com.huawei.location.lite.common.report.b_2 keeps the reports).
package reporting

class AnalyticsReporter private constructor() {
    fun submit() = Unit

    companion object {
        @JvmStatic
        val instance = AnalyticsReporter()
    }
}
