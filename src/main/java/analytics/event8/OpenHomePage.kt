/*
 * Describes the open-home-page analytics event, giving its source name and a two-entry map holding
 * keyword and src.
 */
package analytics.event8

import analytics.event4.AnalyticsEvent
import analytics.event4.FirebaseEventSource

data class OpenHomePage(
    val keyword: String,
    val src: String
) : AnalyticsEvent, FirebaseEventSource {
    override fun sourceName(): String = "open_home_page"
    
    override fun sourceParams(): Map<String, String> {
        return mapOf("keyword" to keyword, "src" to src)
    }
}
