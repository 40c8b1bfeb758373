/*
 * Supplies list comparisons as two-argument functions. Many kinds come in pairs, where one
 * compares an id field (commentId, imageId, type id, reviewId or itemId) and the other uses full
 * data equality. ProductAdapter pairs kinds 0 and 1 for its quick-filter chips. Kind 8 is not a
 * comparison: it saves a SaveableStateRegistry and returns its map, or null when that map is
 * empty. A value of the wrong type for the kind throws ClassCastException.
 */
package app.ui.adapter

import androidx.compose.runtime.saveable.SaveableStateRegistry
import comment.ui.CommentStatusUiModel
import androidx.compose.runtime.saveable.SaverScope
import com.lcw.feature.checkout.domain.model.orderlist.OrderProductUiModel
import com.lcw.feature.checkout.domain.model.orderlist.StatusMessageUiModel
import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.ImageFileUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderReturnItemUiModel
import com.lcw.feature.component.quickfilter.model.QuickFilterUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailHeadImageUiModel

// Item comparison callbacks, selected by kind.
class DiffCallback(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Every kind but 8 returns a Boolean. Merged kinds, such as 9 and 10, run the same equality
     * check for both roles.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0, 1 -> {
                val first = first as QuickFilterUiModel
                val second = second as QuickFilterUiModel
                return first == second
            }
            2 -> {
                val first = first as AllPhotoSeeMoreUiModel
                val second = second as AllPhotoSeeMoreUiModel
                // Two models match only when they have the same runtime class and, for
                // ImageUiModel or SeeMoreUiModel, the same commentId. Example: an ImageUiModel and
                // a SeeMoreUiModel that both have commentId 7 give false, and a pair of any other
                // subclass also gives false.
                return if (first::class.java == second::class.java) {
                    if (first is AllPhotoSeeMoreUiModel.ImageUiModel) {
                        if (second is AllPhotoSeeMoreUiModel.ImageUiModel) {
                            first.commentId == second.commentId
                        } else {
                            false
                        }
                    } else {
                        if (first !is AllPhotoSeeMoreUiModel.SeeMoreUiModel ||
                            second !is AllPhotoSeeMoreUiModel.SeeMoreUiModel ||
                            first.commentId != second.commentId
                        ) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    false
                }
            }
            3 -> {
                val first = first as AllPhotoSeeMoreUiModel
                val second = second as AllPhotoSeeMoreUiModel
                return first == second
            }
            4 -> {
                val first = first as EvaluationUiModel
                val second = second as EvaluationUiModel
                // Kinds 4 and 23 both take EvaluationUiModel, but kind 4 matches by commentId and
                // kind 23 by reviewId, so the kind chosen must match the list's key.
                return first.commentId == second.commentId
            }
            5 -> {
                val first = first as EvaluationUiModel
                val second = second as EvaluationUiModel
                return first == second
            }
            6 -> {
                val first = first as CommentImagesUiModel
                val second = second as CommentImagesUiModel
                return first.imageId == second.imageId
            }
            7 -> {
                val first = first as CommentImagesUiModel
                val second = second as CommentImagesUiModel
                return first == second
            }
            8 -> {
                // The first argument is unused. performSave collects the registry's values, and
                // ifEmpty turns an empty map into null, so null comes back when there is nothing
                // to save.
                val first = first as SaverScope
                val second = second as SaveableStateRegistry
                val map = second.performSave()
                return map.ifEmpty { null }
            }
            9, 10 -> {
                val first = first as OrderUiModel
                val second = second as OrderUiModel
                return first == second
            }
            11, 12 -> {
                val first = first as OrderProductUiModel
                val second = second as OrderProductUiModel
                return first == second
            }
            13, 14 -> {
                val first = first as StatusMessageUiModel
                val second = second as StatusMessageUiModel
                return first == second
            }
            15, 16 -> {
                val first = first as ProductDetailHeadImageUiModel
                val second = second as ProductDetailHeadImageUiModel
                return first == second
            }
            17, 18, 19, 20 -> {
                // Kinds 17 to 20 all compare plain strings by value, for both roles.
                val a = first as String
                val b = second as String
                return a == b
            }
            21 -> {
                val first = first as CommentStatusUiModel
                val second = second as CommentStatusUiModel
                // Statuses count as the same item when their type ids match, even if other fields
                // differ; kind 22 then compares every field.
                return first.type.id == second.type.id
            }
            22 -> {
                val first = first as CommentStatusUiModel
                val second = second as CommentStatusUiModel
                return first == second
            }
            23 -> {
                val first = first as EvaluationUiModel
                val second = second as EvaluationUiModel
                return first.reviewId == second.reviewId
            }
            24 -> {
                val first = first as EvaluationUiModel
                val second = second as EvaluationUiModel
                return first == second
            }
            25 -> {
                val first = first as OrderReturnItemUiModel
                val second = second as OrderReturnItemUiModel
                // Return items are matched by itemId; kind 26 compares the full model.
                return first.itemId == second.itemId
            }
            26 -> {
                val first = first as OrderReturnItemUiModel
                val second = second as OrderReturnItemUiModel
                return first == second
            }
            27, 28 -> {
                val first = first as ImageFileUiModel
                val second = second as ImageFileUiModel
                return first == second
            }
            else -> {
                // Any kind above 28, or any negative kind, ends here and compares selection list
                // models by equality.
                val first = first as SelectionListUiModel
                val second = second as SelectionListUiModel
                return first == second
            }
        }
    }
}
