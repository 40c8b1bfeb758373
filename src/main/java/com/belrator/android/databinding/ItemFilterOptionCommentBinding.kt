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

/** View binding of layout/item_filter_option_comment.xml, an option row of the comments' filter list (CommentFilterAdapter). */
class ItemFilterOptionCommentBinding(
    private val rootView: ConstraintLayout,
    val filterLayout: ConstraintLayout,
    val checkBox: AppCompatCheckBox,
    val tvFilterName: LcwTextView,
    val tvStarCount: LcwTextView,
    val ivArrowForStoreStock: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemFilterOptionCommentBinding =
            bind(inflater.inflate(R.layout.item_filter_option_comment, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemFilterOptionCommentBinding = ItemFilterOptionCommentBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById<ConstraintLayout>(view, R.id.filterLayout),
            ViewCompat.requireViewById<AppCompatCheckBox>(view, R.id.checkBox),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvFilterName),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvStarCount),
            ViewCompat.requireViewById<AppCompatImageView>(view, R.id.ivArrowForStoreStock),
        )
    }
}
