package app.productdescription

data class WebViewState(val url: String, val title: String): DiffItemCallback {
    /**
     * Overrides the data-class string so it reads WebView rather than WebViewState.
     */
    override fun toString(): String = "WebView(url=$url, title=$title)"
}
