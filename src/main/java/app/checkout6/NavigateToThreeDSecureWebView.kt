/*
 * An effect that asks for a 3-D Secure web view, carrying a title and url plus fixed success and
 * failure path markers.
 */
package app.checkout6

class NavigateToThreeDSecureWebView(val title: String, val url: String) : CheckoutEffect {
    /**
     * Both paths are constants and are identical on every instance. equals can therefore skip
     * them, and hashCode can include them, while objects that are equal still get equal hashes.
     */
    val successRedirectPath: String? = ("status=Pending")
    val failureRedirectPath: String? = ("status=Failed")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToThreeDSecureWebView) return false

        if (title != other.title) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + successRedirectPath.hashCode()
        result = 31 * result + failureRedirectPath.hashCode()
        return result
    }


    override fun toString(): String {
        return "NavigateToThreeDSecureWebView(title=$title, url=$url, successRedirectPath=$successRedirectPath, failureRedirectPath=$failureRedirectPath)"
    }
}
