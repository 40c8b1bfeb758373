package webpage

/** What the web page dialog is told: load a page, load raw content, or close. */
sealed interface WebPageEvent

data class WebPageUrl(val url: String, val title: String, val showHeaderIcon: Boolean) : WebPageEvent

data class WebPageData(val data: String, val title: String, val showHeaderIcon: Boolean) : WebPageEvent

object WebPageClose : WebPageEvent
