package app.webview2

import app.webview.WebViewLoadable
import com.lcw.feature.databinding.BottomSheetWebviewFragmentBinding
import webviewsheet.WebViewClose

/**
 * Shows what the web view sheet's view model sends on [binding]: a page or raw content under its
 * title (the header's divider as asked), or closes the sheet.
 */
internal suspend fun WebViewBottomSheetFragment.collectState(viewModel: WebViewViewModel, binding: BottomSheetWebviewFragmentBinding) {
    viewModel.eventFlow.collect { event: WebViewLoadable ->
        when (event) {
            is WebViewUrl -> {
                binding.headerComponentView.setHeaderContent(event.title, { dismiss() }, showDivider = event.isDividerVisible)
                binding.webView.settings.useWideViewPort = event.useWideViewPort
                binding.webView.loadUrl(event.url)
            }
            is WebViewLoadData -> {
                binding.headerComponentView.setHeaderContent(event.title, { dismiss() }, showDivider = event.isDividerVisible)
                binding.webView.loadDataWithBaseURL(null, event.loadData, "text/html", "UTF-8", null)
            }
            WebViewClose -> dismiss()
        }
    }
}
