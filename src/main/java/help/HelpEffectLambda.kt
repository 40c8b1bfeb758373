package help

import collection.CollectionFragment
import app.collection2.RetryLoad
import app.collection.detail.CollectionDetailFragment
import collectiondetail.CollectionDetailRefresh
import kotlin.coroutines.Continuation
import com.belrator.android.ui.MainActivity
import app.favorite.ui.FavoriteContainerFragment
import favorite.FavoriteTabsReset
import app.favorite.ui.TabPagerAdapter
import favorites.ui.FavoritesFragment
import favorites.ui.RefreshFragment
import kotlinx.coroutines.flow.update

/**
 * Runs one UI effect chosen by kind for each flag its flow emits; target must be the type that kind
 * casts to, or invoke throws ClassCastException. A load's flow (kind 0's) brings its flag as its
 * success; the load's start, end and failures pass by.
 */
internal class HelpEffectLambda(
    private val target: Any,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    /** The form the Java callers build it in, with the continuation the compiler passed (unused). */
    constructor(target: Any, continuation: Continuation<*>?, kind: Int) : this(target, kind)

    override suspend fun invoke(value: Any?) {
        val enabled = (if (value is api.SuccessResult) value.args else value) as? Boolean ?: return
        // Kinds 0 to 4 are matched explicitly; every other value falls through to the collection
        // retry branch.
        when (kind) {
            0 -> {
                val viewModel = target as HelpViewModel
                viewModel._uiState.update { currentUiState ->
                    currentUiState.copy(isUpdateAvailable = enabled)
                }
            }

            1 -> {
                val fragment = target as FavoritesFragment
                fragment.viewModel.send(RefreshFragment(enabled))
            }

            2 -> {
                val activity = target as MainActivity
                val locked = enabled
                // Only the content container follows the flag; the root container is always set
                // not to fit system windows.
                activity.binding.contentContainer.fitsSystemWindows = locked
                activity.binding.rootContainer.fitsSystemWindows = false
            }

            3 -> {
                val fragment = target as FavoriteContainerFragment
                val allowed = enabled
                if (allowed) {
                    // Read the position before the adapters are swapped, because the new adapter
                    // starts the pager back at the first page.
                    val savedPosition = fragment.binding.viewPager.currentItem
                    fragment.binding.viewPager.adapter = null
                    fragment.binding.viewPager.adapter = TabPagerAdapter(fragment.childFragmentManager, 0)
                    // False jumps to the saved page without a scroll animation.
                    fragment.binding.viewPager.setCurrentItem(savedPosition, false)
                    // Sent only after the pager has been rebuilt, and only when allowed is true.
                    fragment.viewModel.onEvent(FavoriteTabsReset)
                }
            }

            4 -> {
                val fragment = target as CollectionDetailFragment
                val detail = enabled
                if (detail) {
                    fragment.viewModel.handleEvent(CollectionDetailRefresh)
                }
            }

            else -> {
                val fragment = target as CollectionFragment
                val enabled = enabled
                fragment.viewModel.send(RetryLoad(enabled))
            }
        }
    }
}
