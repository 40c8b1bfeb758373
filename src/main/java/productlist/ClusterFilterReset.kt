/*
 * With mode 0 it only clears the loading flags. Otherwise it reads the stored customer cluster
 * list, copies the cluster id of the entry that matches the view model's component item into the
 * UI state, and reloads products unless a search already has results.
 */
package productlist

import com.lcw.feature.user.domain.auth.model.initialize.ClusterDataUiModel
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer

internal class ClusterFilterReset(
    private val viewModel: ProductListViewModel,
    private val mode: Int
) {

    suspend operator fun invoke() {
        if (mode == 0) {
            viewModel.mutableUiState.update { it.copy(isLoading = false, loadingPage = 0) }
            return
        }

        val store = viewModel.userPreferences.store
        // A missing or undecodable preference ends up as null here and then as an empty list, so
        // no cluster id is set.
        var parsed = runCatching {
            val prefs = store.getPreferences()
            val encoded = prefs.getString("CUSTOMER_CLUSTER", null)
            store.json.decodeFromString(ListSerializer(ClusterDataUiModel.serializer()), encoded ?: "")
        }.getOrNull()
        if (parsed == null) {
            parsed = emptyList()
        }
        if (parsed.isNotEmpty()) {
            for (entry in parsed) {
                val item = viewModel.componentItem
                // If several entries match the same target, each one updates clusterId and the
                // last one wins.
                if (item.targetId == entry.targetId && item.targetType == entry.targetType) {
                    viewModel.mutableUiState.update { it.copy(clusterId = entry.clusterId) }
                }
            }
        }
        val search = viewModel.getSearchTextOrEmpty()
        if (search == "") {
            viewModel.refreshProducts(false)
        } else if (viewModel.getSearchTextOrEmpty().length > 0) {
            if (viewModel.searchResults.isEmpty()) {
                viewModel.refreshProducts(false)
            }
        }
    }
}
