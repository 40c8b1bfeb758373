package app.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/**
 * View binding of layout/item_all_comments.xml, a comment row as CommentAdapter binds it; the vote buttons and counts
 * also under the names the vote click reads them by.
 */
class ItemAllCommentsBinding(
    private val rootView: LinearLayout,
    val rvCommentPhotoList: RecyclerView,
    val tvCommentDate: LcwTextView,
    val starOne: LcwImageView,
    val starTwo: LcwImageView,
    val starThree: LcwImageView,
    val starFour: LcwImageView,
    val starFive: LcwImageView,
    val tvVotedCustomer: LcwTextView,
    val tvCommentDescription: LcwTextView,
    val tvSizeTitle: LcwTextView,
    val tvSize: LcwTextView,
    val tvHeightMeasurementTitle: LcwTextView,
    val tvHeightMeasurement: LcwTextView,
    val tvWeightTitle: LcwTextView,
    val tvWeight: LcwTextView,
    val tvSalesNameTitle: LcwTextView,
    val tvSalesName: LcwTextView,
    val ivLike: LcwImageView,
    val tvLikeCount: LcwTextView,
    val ivDislike: LcwImageView,
    val tvDislikeCount: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    val likeButton: LcwImageView get() = ivLike
    val dislikeButton: LcwImageView get() = ivDislike
    val likeCount: LcwTextView get() = tvLikeCount
    val dislikeCount: LcwTextView get() = tvDislikeCount

    companion object {
        private fun <T : View> View.find(id: Int): T =
            findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAllCommentsBinding {
            val root = inflater.inflate(R.layout.item_all_comments, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ItemAllCommentsBinding = ItemAllCommentsBinding(
            root as LinearLayout,
            root.find<RecyclerView>(R.id.rvCommentPhotoList),
            root.find<LcwTextView>(R.id.tvCommentDate),
            root.find<LcwImageView>(R.id.starOne),
            root.find<LcwImageView>(R.id.starTwo),
            root.find<LcwImageView>(R.id.starThree),
            root.find<LcwImageView>(R.id.starFour),
            root.find<LcwImageView>(R.id.starFive),
            root.find<LcwTextView>(R.id.tvVotedCustomer),
            root.find<LcwTextView>(R.id.tvCommentDescription),
            root.find<LcwTextView>(R.id.tvSizeTitle),
            root.find<LcwTextView>(R.id.tvSize),
            root.find<LcwTextView>(R.id.tvHeightMeasurementTitle),
            root.find<LcwTextView>(R.id.tvHeightMeasurement),
            root.find<LcwTextView>(R.id.tvWeightTitle),
            root.find<LcwTextView>(R.id.tvWeight),
            root.find<LcwTextView>(R.id.tvSalesNameTitle),
            root.find<LcwTextView>(R.id.tvSalesName),
            root.find<LcwImageView>(R.id.ivLike),
            root.find<LcwTextView>(R.id.tvLikeCount),
            root.find<LcwImageView>(R.id.ivDislike),
            root.find<LcwTextView>(R.id.tvDislikeCount)
        )
    }
}
