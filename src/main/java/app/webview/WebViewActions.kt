package app.webview

/**
 * What the web view screen asks of WebViewModel (handleAction), under the names the view model
 * gives its kinds.
 */
sealed interface CardPointInfoSerializer

/** The screen is ready: the page, or the raw content, is to be loaded. */
data object InitWebView : CardPointInfoSerializer

typealias AmountInfoDtoSerializer = InitWebView

/** The kind the view model answers with AddressListEvent. */
data object BasketArgs : CardPointInfoSerializer

/** The kind the view model answers with CardPointInfo. */
data object AmountInfoDto : CardPointInfoSerializer

/** WebViewModel's answer to BasketArgs. */
data object AddressListEvent : WebViewLoadable

/** WebViewModel's answer to AmountInfoDto. */
data object CardPointInfo : WebViewLoadable
