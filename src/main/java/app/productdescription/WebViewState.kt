package app.productdescription

data class WebViewState(val url: String, val title: String): DiffItemCallback {
    /** The page's address, under the name the fragment opens it by. */
    val webviewUrl: String get() = url

    /**
     * Overrides the data-class string so it reads WebView rather than WebViewState.
     */
    override fun toString(): String = "WebView(url=$url, title=$title)"
}
