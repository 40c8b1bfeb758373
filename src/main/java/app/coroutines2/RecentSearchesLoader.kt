/*
 * Loads one kind of recent-search component into the shared components map of a SearchComponents
 * instance. Variant 1 builds a component from label.repository at key 1, and any other variant
 * stores dependencies.config results at key 4. Empty results leave the map untouched.
 */
package app.coroutines2

import com.lcw.feature.precheckout.domain.model.LcwComponent
import com.lcw.feature.precheckout.domain.model.LcwText
import com.belrator.android.R
import kotlinx.coroutines.withContext

// Gets RecentSearches
class RecentSearchesLoader(
    private val variant: Int,
    outer: SearchComponents,
) {
    private val label = outer
    /**
     * As a getter, this reads label.dependencies again on each access.
     */
    private val dependencies get() = label.dependencies

    suspend operator fun invoke() = if (variant == 1) {
        fetchRecent()
    } else {
        fetchProductSearchHistory()
    }

    /**
     * Only the fetch runs on the dependencies dispatcher, and the map write happens back on the
     * caller's context.
     */
    private suspend fun fetchProductSearchHistory() = withContext(dependencies.dispatcher) {
        dependencies.config.getRecentSearches()
    }
        .takeIf { 
            it.items.isNotEmpty()
        }?.let { 
            label.components[4] = it
        }

    private suspend fun fetchRecent() = label
        .repository
        .fetchRecent()
        .takeIf {
            it.isNotEmpty()
        }?.let {
            // The component carries the localized title, the fetched items and a map from the
            // cleanSearch resource id to its localized text.
            label.components[1] = LcwComponent(
                1013,
                LcwText(text = label.stringResourceManager.getString(R.string.recentlySearched)),
                it,
                null,
                buildMap {
                    put(R.string.cleanSearch, label.stringResourceManager.getString(R.string.cleanSearch))
                },
            )
        }
}
