package app.webview

/** Shows what WebViewModel sends: a page address or raw content, each with the screen's title. */
internal fun WebViewFragment.handleUiEffect(effect: WebViewLoadable) {
    when (effect) {
        is WebViewUrl -> {
            binding.toolbarTitle.text = effect.title
            binding.webView.loadUrl(effect.url)
        }
        is WebViewLoadData -> {
            binding.toolbarTitle.text = effect.title
            binding.webView.loadDataWithBaseURL(null, effect.loadData, "text/html", "UTF-8", null)
        }
    }
}
