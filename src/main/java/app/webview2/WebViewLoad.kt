package app.webview2

/** The web view sheet's two loads: its page, or the content kept for it. */
enum class WebViewLoad {
    LOAD_WEB_PAGE,
    LOAD_CACHED_CONTENT,
}
