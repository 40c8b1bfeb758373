/*
 * Search event asking to clear one component item or all of them; both fields may be null.
 */
package search

import com.lcw.feature.precheckout.domain.model.LcwComponentItem

data class OnClearComponentClick(
    val item: LcwComponentItem?,
    val clearAll: Boolean?,
) : SearchEvent
