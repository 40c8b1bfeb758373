// Stand-ins for the Huawei security SDK's report event and its plain form with parameters, as
// analytics3.HaReporter hands them to HiAnalytics.
package events

interface AnalyticsEvent {
    fun getName(): String
}

open class SimpleEvent(private val eventName: String) : AnalyticsEvent {
    @JvmField
    val params = LinkedHashMap<String, String>()

    override fun getName(): String = eventName
}
