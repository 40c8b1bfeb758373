package app.util6

import android.net.Uri

/** The payment SDK's small helpers over URLs. */
object MiscUtils {
    /**
     * The query parameters of [url] by name (the last value of a repeated name); null when [url]
     * can't be parsed as a hierarchical URI.
     */
    @JvmStatic
    fun parseQueryParams(url: String): Map<String, String>? {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return null
        if (!uri.isHierarchical) return null
        return uri.queryParameterNames.associateWith { uri.getQueryParameters(it).lastOrNull().orEmpty() }
    }
}
