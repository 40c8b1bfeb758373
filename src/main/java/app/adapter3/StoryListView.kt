/*
 * A horizontal, non-nested-scrolling RecyclerView of story strings backed by StoryListAdapter,
 * with equal spacing between items.
 */
package app.adapter3

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.SpacingItemDecoration
import screen.scaling.ScreenUtils

class StoryListView(context: Context) : RecyclerView(context, null, 0) {
    private val storyAdapter = StoryListAdapter()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var onUserInteractionStarted: () -> Unit

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = storyAdapter
        isNestedScrollingEnabled = false
        // For a 1080 px window the spacing is 36 px.
        var spacing = (ScreenUtils.currentWindowRect().width() * 0.0335).toInt()
        addItemDecoration(SpacingItemDecoration(spacing, 2))
    }

    fun setup(items: List<String>) {
        // The adapter gets its own copy of the list.
        storyAdapter.items = items.toList()
    }
}
