/*
 * Names a web view destination by title and url as a StoreStockNavigation. Two instances are equal
 * and share a hash exactly when both strings match.
 */
package app.storestock

/*

@param title Title
* @param url Url.
*
* */

class NavigateToWebView(
    val title: String,
    val url: String
) : StoreStockNavigation {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToWebView) return false

        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // The title hash is multiplied by 31 before the url hash is added, so the order of the two
        // strings matters to the result.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToWebView(title=$title, url=$url)"
    }
}
