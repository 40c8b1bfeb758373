package comment.ui

import android.graphics.drawable.Drawable

/**
 * Icon may be null; isSelected marks the currently chosen status.
 */
data class CommentStatusUiModel(val type: CommentStatusType, val label: String, val icon: Drawable?, val isSelected: Boolean)
