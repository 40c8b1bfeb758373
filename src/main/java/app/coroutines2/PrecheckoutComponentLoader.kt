/*
 * Fills the shared components map of the SearchComponents instance and returns its values as a
 * list ordered by integer key. Keys 0 and, behind a feature flag, 5 are set first; then a
 * placement load and two RecentSearchesLoader runs go in parallel in the caller's scope, each
 * writing its own keys. The map is read only after all three finish.
 */
package app.coroutines2

import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Loads the precheckout components concurrently and returns them ordered by key
class PrecheckoutComponentLoader(
    private val componentIndex: Int,
    val componentsLoader: SearchComponents,
) {

    suspend operator fun invoke(scope: CoroutineScope): List<LcwComponent> {
        componentsLoader.components[0] = componentsLoader.dispatcher()
        // When the flag is off, key 5 is not written here.
        if (componentsLoader.configRepository.isFeatureEnabled("isElsivaEnabled")) {
            componentsLoader.components[5] = LcwComponent(
                type = 1001,
                items = arrayListOf(
                    LcwComponentItem(
                        id = 2010L,
                        showBackground = componentsLoader.appFeaturesRepository.getAppFeatures().elsivaConfig.imageUrl,
                        description = componentsLoader.appFeaturesRepository.getAppFeatures().elsivaConfig.description,
                    ),
                ),
            )
        }
        // awaitAll suspends until all three jobs complete and rethrows if any of them fails, so
        // nothing is returned then.
        listOf(
            scope.async { 
                componentsLoader.placementLoader2(
                            componentIndex = componentIndex,
                        )
            },
            scope.async { 
                RecentSearchesLoader(
                    variant = 0,
                    outer = componentsLoader,
                )()
            },
            scope.async { 
                RecentSearchesLoader(
                    variant = 1,
                    outer = componentsLoader,
                )()
            },
        ).awaitAll()
        // Example: keys 5, 0, 1 and 4 give components in the order 0, 1, 4, 5, copied into a new
        // ArrayList.
        return ArrayList(componentsLoader.components.toSortedMap().values)
    }
}
