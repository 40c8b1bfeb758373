/*
 * Filter event for a tapped option, where isAdd tells whether the option is added or removed.
 */
package app.comment.filter

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

data class OnFilterClick(val isAdd: Boolean, val optionUiModel: CommentExpandableFilterUiModel.OptionUiModel) : FilterEvent
