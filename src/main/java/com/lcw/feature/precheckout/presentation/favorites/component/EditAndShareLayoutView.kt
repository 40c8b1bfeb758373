/*
 * A custom layout that inflates an edit and share strip and offers setters for the visibility and
 * debounced click callbacks of its buttons. The init block inflates the layout, looks up three
 * views by id through ViewLookup and keeps them in a BottomSheetBinding, and it throws if any of
 * them is missing. The setters later reach those views through the binding's fields and cast them
 * back to widget types. The binding is fully built in init, so the setters can be called at any
 * time after construction.
 */
package com.lcw.feature.precheckout.presentation.favorites.component

import action.ClickAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import app.view.binding.BottomSheetBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import views.ViewLookup

class EditAndShareLayoutView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0) {
    private val binding: BottomSheetBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_edit_and_share_layout, this)
        binding = BottomSheetBinding(
            this,
            ViewLookup.findViewByIdRecursive(R.id.editAndShareView, this) as LcwView? ?: throw missingViewError(R.id.editAndShareView),
            ViewLookup.findViewByIdRecursive(R.id.share_text, this) as LcwTextView? ?: throw missingViewError(R.id.share_text),
            ViewLookup.findViewByIdRecursive(R.id.update_text, this) as LcwTextView? ?: throw missingViewError(R.id.update_text),
            // identifies this layout within the shared binding type
            28,
        )
    }

    /**
     * Uses the full resource name rather than the raw int, so the crash message shows which
     * required view is missing.
     */
    private fun missingViewError(@IdRes id: Int): NullPointerException = NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    /**
     * Shows or hides the edit text and its companion view together, so they always share one
     * visibility.
     */
    fun setEditButtonVisibility(visible: Boolean) {
        (binding.stickyContainer as LcwTextView).isVisible = visible
        (binding.bottomSheet as LcwView).isVisible = visible
    }

    fun setEditClickListener(listener: ClickAction) {
        (binding.stickyContainer as LcwTextView).setDebouncedClickListener(600L) {
            listener.invoke()
        }
    }

    fun setShareClickListener(listener: ClickAction) {
        (binding.sheetContainer as LcwTextView).setDebouncedClickListener(600L) {
            listener.invoke()
        }
    }

    companion object {
        /** The visibility its edit and share buttons start with (View.VISIBLE), as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        const val defaultVisibility = 0
    }
}
