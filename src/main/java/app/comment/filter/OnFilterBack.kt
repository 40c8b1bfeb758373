/*
 * Event carrying the filter navigation model when leaving the filter screen.
 */
package app.comment.filter

import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel

data class OnFilterBack(val filterNavigationUiModel: FilterNavigationUiModel)
