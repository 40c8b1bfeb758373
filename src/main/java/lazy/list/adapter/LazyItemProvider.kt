/*
 * Supplies a lazy layout with its item count, keys, content types and composable content.
 * Per-interval data comes from a ListIntervalContent, key and index lookups from a
 * LazyLayoutKeyIndexMap, and each item's UI from an ItemContentFactory. Keys are read from the map
 * first, with the intervals as the fallback. Each item's content is wrapped so the list state's
 * pinned items can keep it composed.
 */
package lazy.list.adapter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable

internal class LazyItemProvider(
  private val listState: LazyListState,
  private val intervals: ListIntervalContent,
  private val itemContentFactory: ItemContentFactory,
  private val keyIndexMap: LazyLayoutKeyIndexMap,
) : LazyLayoutItemProvider {
  override val itemCount: Int
    get() = intervals.intervalList.size

  override fun getContentType(index: Int): Any? {
    val interval = intervals.intervalList[index]
    // Content type lambdas take an index local to their interval, so the position is offset by the
    // interval's startIndex; for example, index 7 in an interval starting at 5 becomes 2.
    val localIndex = index - interval.startIndex
    return interval.value.type.invoke(localIndex)
  }

  override fun getIndex(key: Any): Int {
    return keyIndexMap.getIndex(key)
  }

  override fun getKey(index: Int): Any {
    // try to get the key from the map first
    val key = keyIndexMap.getKey(index)
    if (key == null) {
      // if it is out of bounds of the key map, try to get it from the intervals
      return intervals.getKey(index)
    } else {
      return key
    }
  }

  @ExperimentalFoundationApi
  @Composable
  override fun Item(index: Int, key: Any) {
    // Passing listState.pinnedItems lets a pinned item stay composed while it is outside the
    // visible range.
    LazyLayoutPinnableItem(key, index, listState.pinnedItems) {
      itemContentFactory.Item(index)
    }
  }

  /**
   * Equality rests only on intervals, so providers with different state, factory or key map still
   * compare equal. hashCode uses the same field to stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LazyItemProvider) return false
    return intervals == other.intervals
  }

  override fun hashCode(): Int = intervals.hashCode()
}
