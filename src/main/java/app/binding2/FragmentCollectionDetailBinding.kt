package app.binding2

import android.view.View
import androidx.viewbinding.ViewBinding
import app.collection.detail.CollectionDetailBinder
import com.lcw.feature.precheckout.presentation.favorites.component.EditAndShareLayoutView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_collection_detail.xml (CollectionDetailBinder builds it): back,
 * the products, the search bar, the edit-and-share buttons, the follow texts and the collection's
 * name, as app.collection.detail.CollectionDetailFragment reads them.
 */
class FragmentCollectionDetailBinding(
    private val rootView: LcwConstraintLayout,
    val back: LcwImageView,
    val customRecyclerView: LcwRecyclerView,
    val inputText: SearchBarComponentView,
    val shareLayout: EditAndShareLayoutView,
    val followedText: LcwTextView,
    val collectionName: LcwTextView,
    val followText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The search bar, under the name its text is cleared by. */
    val searchEditText: SearchBarComponentView
        get() = inputText

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCollectionDetailBinding = CollectionDetailBinder(view)
    }
}
