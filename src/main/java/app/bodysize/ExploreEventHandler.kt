/*
 * Turns each value from the view model's event flow into one step. It can open a web-view sheet
 * whose address comes from the app config, show the result dialog, or dismiss this dialog.
 */
package app.bodysize

import com.lcw.navigation.ScreenDestination
import explore.result.ExploreResultFragment

internal class ExploreEventHandler(
    private val fragment: ExploreBustFragment,
) : suspend (FindBodyFormSink) -> Unit {
    override suspend fun invoke(value: FindBodyFormSink) {
        when (value) {
            is NavigateToWebView -> {
                fragment.navigator.navigate(
                    fragment.navController,
                    ScreenDestination.WebViewBottomSheet(
                        title = value.title,
                        url = fragment.configManager
                            .fetchAppUrls()
                            .clarificationUrl,
                    ),
                )
            }
            is NavigateResultForExploreBust -> {
                // The dialog is shown through the parent's fragment manager rather than this
                // dialog's child manager, so the result dialog stays up after this one is popped
                // and dismissed on the next two lines.
                ExploreResultFragment().show(
                    fragment.parentFragmentManager,
                    "ExploreResultFragment",
                )
                fragment.parentFragmentManager.popBackStack()
                fragment.dismiss()
            }
            is DismissExplore -> fragment.dismiss()
        }
    }
}
