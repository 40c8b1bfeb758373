package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/**
 * View binding of layout/reels_story_group_view_item.xml, as PeltedorReelsGroupView reads it: the
 * area its story pages go in, the loading indicator's holder and the cart button's holder.
 */
class ReelsStoryGroupViewItemBinding(
    private val rootView: FrameLayout,
    val stPeltedorLayerView: FrameLayout,
    val stLoadingLayout: FrameLayout,
    val stCartViewHolder: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ReelsStoryGroupViewItemBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReelsStoryGroupViewItemBinding {
            val root = inflater.inflate(R.layout.reels_story_group_view_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ReelsStoryGroupViewItemBinding {
            fun <V : View> find(id: Int): V = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ReelsStoryGroupViewItemBinding(
                root as FrameLayout,
                find(R.id.st_peltedor_layer_view),
                find(R.id.st_loading_layout),
                find(R.id.st_cart_view_holder),
            )
        }
    }
}
