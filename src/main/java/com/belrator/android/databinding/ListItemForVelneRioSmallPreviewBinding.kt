package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.belrator.android.R
import com.lcw.widget.LcwImageView

/**
 * View binding of layout/list_item_for_velne_rio_small_preview.xml, a small preview of the combine
 * screen (PreviewAdapter): the frame that marks the selected one, and its image.
 */
class ListItemForVelneRioSmallPreviewBinding(
    private val rootView: FrameLayout,
    val imageContainer: FrameLayout,
    val imageView: LcwImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemForVelneRioSmallPreviewBinding =
            bind(inflater.inflate(R.layout.list_item_for_velne_rio_small_preview, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ListItemForVelneRioSmallPreviewBinding {
            val imageView = ViewBindings.findChildViewById<LcwImageView>(view, R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
            return ListItemForVelneRioSmallPreviewBinding(view as FrameLayout, view, imageView)
        }
    }
}
