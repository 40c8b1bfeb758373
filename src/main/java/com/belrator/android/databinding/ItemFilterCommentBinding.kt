package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwTextView

/** View binding of layout/item_filter_comment.xml, a header row of the comments' filter list (CommentFilterAdapter). */
class ItemFilterCommentBinding(
    private val rootView: ConstraintLayout,
    val filterLayout: ConstraintLayout,
    val checkBox: AppCompatCheckBox,
    val tvFilterName: LcwTextView,
    val tvSelectedFilterName: LcwTextView,
    val tvCount: LcwTextView,
    val ivArrowForStoreStock: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemFilterCommentBinding =
            bind(inflater.inflate(R.layout.item_filter_comment, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemFilterCommentBinding = ItemFilterCommentBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById<ConstraintLayout>(view, R.id.filterLayout),
            ViewCompat.requireViewById<AppCompatCheckBox>(view, R.id.checkBox),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvFilterName),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvSelectedFilterName),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvCount),
            ViewCompat.requireViewById<AppCompatImageView>(view, R.id.ivArrowForStoreStock),
        )
    }
}
