package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.comment.filter.CommentsFilterBinder
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_comments_filter.xml (CommentsFilterBinder builds it), its views
 * under the names the filter screen reads them by: [b] and [c] the two switches (ivSwitchOnlyComment,
 * ivSwitchOnlyPhoto), [d] the apply button (ratingButton), [e] the filter list (rvFilter), [f] the
 * back icon (toolbarBack), [g] the title (toolbarTitle), [h] and [i] the switches' labels (tvOnlyPhoto,
 * tvOnlyPhotoComment).
 */
class FragmentCommentsFilterBinding(
    private val rootView: LcwConstraintLayout,
    val b: LcwImageView,
    val c: LcwImageView,
    val d: LcwTextView,
    val e: RecyclerView,
    val f: LcwImageView,
    val g: LcwTextView,
    val h: LcwTextView,
    val i: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCommentsFilterBinding = CommentsFilterBinder.INSTANCE.invoke(view)
    }
}
