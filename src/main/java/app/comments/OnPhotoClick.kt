/*
 * Click object holding a tapped photo's URL and the comment it belongs to.
 */
package app.comments

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

data class OnPhotoClick(val imageUrl: String, val evaluation: EvaluationUiModel) : ClickCallback
