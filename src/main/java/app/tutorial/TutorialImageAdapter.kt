package app.tutorial

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The tutorial's pager: one page per step, showing the step's image from [modelId]. */
class TutorialImageAdapter : RecyclerView.Adapter<TutorialImageAdapter.ImageHolder>() {

    /** The steps' image URLs in step order; TutorialUiUpdater sets it before it sets the adapter. */
    @JvmField
    var modelId: List<String> = ArrayList()

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        // ViewPager2 needs its pages to fill it.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(holder.imageView).load(modelId[position]).into(holder.imageView)
    }

    override fun getItemCount() = modelId.size
}
