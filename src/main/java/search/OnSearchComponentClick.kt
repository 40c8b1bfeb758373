/*
 * Search event sent with the non-null component item that was clicked.
 */
package search

import com.lcw.feature.precheckout.domain.model.LcwComponentItem

data class OnSearchComponentClick(
    val item: LcwComponentItem,
) : SearchEvent
