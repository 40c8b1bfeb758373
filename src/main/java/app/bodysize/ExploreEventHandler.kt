package app.bodysize

import com.lcw.navigation.ScreenDestination
import explore.result.ExploreResultFragment

internal class ExploreEventHandler(
    private val fragment: ExploreBustFragment,
) : suspend (ExploreBustEvent) -> Unit {
    override suspend fun invoke(value: ExploreBustEvent) {
        when (value) {
            is NavigateToWebView -> {
                // The URL is read from app config at navigation time; only the title comes from
                // the event.
                fragment.navigator.navigate(
                    fragment.navigationHost,
                    ScreenDestination.WebViewBottomSheet(
                        title = value.title,
                        webViewUrl = fragment.configManager
                            .fetchAppUrls()
                            .clarificationUrl,
                    ),
                )
            }
            is NavigateResultForExploreBust -> {
                // The result sheet goes on the parent's manager, so it stays shown after this
                // dialog dismisses itself.
                ExploreResultFragment().show(
                    fragment.parentFragmentManager,
                    "ExploreResultFragment",
                )
                fragment.parentFragmentManager.C()
                fragment.dismiss()
            }
            is DismissExplore -> fragment.dismiss()
        }
    }
}
