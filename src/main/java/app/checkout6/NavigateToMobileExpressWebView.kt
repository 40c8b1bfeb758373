/*
 * An effect that asks for navigation to a web view with a url and a data payload. Two effects are
 * equal when both strings match.
 */
package app.checkout6

class NavigateToMobileExpressWebView(val url: String, val data: String) : CheckoutEffect {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToMobileExpressWebView) return false

        if (url != other.url) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Folds url and then data with multiplier 31, covering the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToMobileExpressWebView(url=$url, data=$data)"
    }
}
