/*
 * Handles values from two home-screen streams, picked by the type code. Code 0 copies the search
 * hint and app name from a HomeViewState into the fragment's views, and any other code treats the
 * value as a HomePageDeeplink. For a deeplink it records the page as the view model's pending
 * selection. If the page matches the current super app and both page lists are loaded, it replaces
 * the content state with a copy whose selectedTab points at the matching page.
 */
package app.home

import app.ui.animation.HomePageDeeplink
import app.superapp.SuperAppIdProvider

class HomeDeeplinkCollector(private val type: Int, private val fragment: HomeFragment) {

    suspend fun collect(value: Any?) {
        when (type) {
            0 -> {
                val state = value as HomeViewState
                fragment.binding.tvSearchHint.setText(state.searchHint)
                fragment.binding.tvAppName.setText(state.appName)
            }
            else -> {
                val page = value as HomePageDeeplink
                val vm = fragment.viewModel

                val menuState = vm.menuUiState
                val contentState = vm.homePageState
                val safePage = page
                val viewKey = safePage.viewKey

                // Set before the checks below, so the page stays recorded even when one of them
                // returns early.
                vm.pendingSelection = page

                // Only a deeplink of the current super app with a view key selects a tab, once both page lists are loaded.
                if (safePage.superAppId != (vm.superAppSource as SuperAppIdProvider).currentSuperAppId()
                    || viewKey.isEmpty()
                    || menuState.value.homePages.isEmpty()
                    || contentState.value.homePages.isEmpty()
                ) {
                    return
                }

                // Looks up the content page by the pending selection's view key, which was just
                // set to this page, and returns with no state change if no page has that key.
                val targetPage = contentState.value.homePages
                    .find { it.viewKey == vm.pendingSelection?.viewKey }
                    ?: return

                // Compare-and-set loop: each pass rereads the state and retries if another writer
                // replaced it between the read and the write, so that writer's change is kept and
                // only selectedTab is changed.
                while (true) {
                    val current = contentState.value
                    val homePages = contentState.value.homePages

                    // Finds the content-list position of the page that has the target view key.
                    val selectedIndex = homePages.indexOfFirst { it.viewKey == targetPage.viewKey }
                    // If a newer list no longer holds the key, indexOfFirst yields -1 and that
                    // value is stored as selectedTab.
                    val updated = current.copy(
                        selectedTab = selectedIndex
                    )
                    if (contentState.compareAndSet(current, updated)) break
                }
            }
        }
    }
}
