/*
 * Reacts to changes of an observed value, with kind choosing what a change means. For kind 0 the
 * old and new values are vertical feed init objects. The target feed view is set up, and when the
 * peltedor id is not blank it also gets a price formatter, tracker init, a launched setup block,
 * its language, a data-update callback and two data fetches before it is sized. For other kinds
 * the values are story group lists. Unchanged content only flushes the recycler view's pending
 * items, while a real change is applied through DiffUtil, with the scroll state saved and restored
 * around it.
 */
package app.brinonex

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.verticalfeed.PeltedorVerticalFeedInit
import com.fentavio.peltedor.verticalfeed.PeltedorVerticalFeedView
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.google.crypto.tink.internal.h_2

import app.cache2.DataUpdateType
import coroutines.SuspendBlock
import app.currency.CurrencyFormatter
import app.notification.ListDiffCallback
import app.peltedor.model.StoryGroupItem
import app.reels.StoryGroupAdapter
import app.reels.StoryGroupRecyclerView
import sw0.a0_2

import java.util.Locale

import kotlin.reflect.KProperty

/**
 * The primary constructor takes the initial observed value, the object a change acts on, a helper
 * object and the kind; what target and extra must be depends on the kind.
 */
class ObservableFeedBinder(
    initial: Any?,
    val target: Any?,
    val extra: Any?,
    val kind: Int
) : h_2<Any?>(initial, 6) {
    /** As the story group adapter builds it for its list: a binder of the list's changes (any kind but 0). */
    internal constructor(
        initialValue: List<StoryGroupItem?>,
        adapter: StoryGroupAdapter,
        recyclerView: StoryGroupRecyclerView,
    ) : this(initialValue, adapter, recyclerView, 1)

    /**
     * Called with the property and its old and new values; each argument is cast to the type its
     * kind branch expects, so a kind that does not match its values throws ClassCastException.
     */
    override fun e(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                val oldValue = oldValue as PeltedorVerticalFeedInit
                val newValue = newValue as PeltedorVerticalFeedInit
                val verticalFeedView = target as STRVerticalFeedView
                // Only the PeltedorVerticalFeedView subtype has its orientation forced to
                // vertical, and this happens before setupView so setup reads the forced value.
                if (verticalFeedView is PeltedorVerticalFeedView)
                    verticalFeedView.peltedorVerticalFeedInit.config.orientation =
                        StoryGroupListOrientation.Vertical

                verticalFeedView.setupView()
                // Setup above always runs. Data loading below runs only when isBlank returns false
                // for the peltedor id.
                if (!verticalFeedView.peltedorVerticalFeedInit.peltedorId.isBlank()) {
                    // In kind 0 the extra object must be a Context; it is cast only here, so a
                    // blank id never touches it.
                    val context = extra as Context
                    verticalFeedView.apply {
                        peltedorVerticalFeedInit.config.product.priceFormatter = CurrencyFormatter(context)

                        reelsTracker.peltedorInit = peltedorVerticalFeedInit
                        val dataManager = reelsDataManager
                        // Runs the setup block on the data manager's coroutine scope
                        a0_2.y(
                            dataManager.coroutineScope,
                            null,
                            SuspendBlock(dataManager, peltedorVerticalFeedInit, null, 20),
                            3
                        )
                        val localization = localizationManager
                        val language = peltedorVerticalFeedInit.config.language
                        if (language != null) {
                            // Lowercased with Locale.ROOT so the result does not depend on the
                            // device locale; for example "EN" is stored as "en".
                            localization.language = language.lowercase(Locale.ROOT)
                            // Works on a copy of the context's current configuration and then
                            // stores that copy on the localization manager; the copy gets the new
                            // locale only if the stored language reads back non-null.
                            val configuration = Configuration(localization.context.resources.configuration)
                            val currentLanguage = localization.language
                            if (currentLanguage != null) {
                                configuration.setLocale(Locale(currentLanguage))
                            }
                            localization.configuration = configuration
                        }
                        // Later data updates come back through kind 0 of VerticalFeedCallback,
                        // which calls fetchData with the update type it receives.
                        peltedorVerticalFeedInit.config.onDataUpdate =
                            VerticalFeedCallback(feedView = this, kind = 0)
                        // Local data is requested before the full data, and resolveSize runs only
                        // after both requests are issued.
                        fetchData(DataUpdateType.PeltedorLocalData)
                        fetchData(DataUpdateType.PeltedorData)

                        resolveSize()
                    }
                }
            }

            else -> {
                val recyclerView = extra as StoryGroupRecyclerView
                val newValue = newValue as List<StoryGroupItem>
                val oldValue = oldValue as List<StoryGroupItem>
                val storyAdapter = target as StoryGroupAdapter
                var parcelable: Parcelable? = null
                // Counts as unchanged only when the sizes match and every index pair passes
                // isSameGroupContent. Two empty lists count as unchanged, while old [A, B] against
                // new [A, B2] with different content takes the diff path.
                if (oldValue.size == newValue.size &&
                    oldValue.indices.all { i ->
                        StoryGroupAdapter.isSameGroupContent(oldValue[i], newValue[i])
                    }
                ) {
                    // Same items arrangements. No changing in data!
                    recyclerView.pendingItems?.let {
                        // Clears the pending items before handing them over, so the same batch is
                        // applied only once.
                        recyclerView.pendingItems = null
                        recyclerView.setPeltedorAdapterData(it)
                    }
                    return
                }
                recyclerView.run {
                    // The layout manager state is saved before the diff and restored after it, so
                    // dispatching inserts and removals keeps the scroll position; with no layout
                    // manager both steps are skipped.
                    parcelable = layoutManager?.onSaveInstanceState()
                    val diffCallback = ListDiffCallback(
                        oldList = oldValue,
                        newList = newValue,
                        storyAdapter,
                        type = 5
                    )
                    DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(groupAdapter)
                    layoutManager?.onRestoreInstanceState(parcelable)
                }
            }
        }
    }
}
