package comment.ui

import android.graphics.drawable.Drawable

/**
 * Icon may be null; isSelected marks the currently chosen status.
 */
data class CommentStatusUiModel(val type: CommentStatusType, val label: String, val icon: Drawable?, val isSelected: Boolean) {
    /** The status and its selection under the names the status buttons (app.product.review.StatusButtonAdapter) read them by. */
    val id: Int get() = type.id
    val selected: Boolean get() = isSelected
}
