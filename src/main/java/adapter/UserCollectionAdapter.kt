package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import collection.CollectionListViewModel
import collection.OpenCollectionDetailFragment
import collection.OpenEditCollectionBottomSheet
import collection.OpenShareBottomSheetFragment
import com.belrator.android.R
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import com.lcw.widget.LcwTextView
import reference.ViewModelReference
import ui.util.setDebouncedClickListener

/**
 * The collections screen's rows: a collection's name and number of products, with edit and share;
 * a tap on a row opens the collection. Taps go to the screen's view model through [viewModelRef].
 */
class UserCollectionAdapter(private val viewModelRef: ViewModelReference) :
    ListAdapter<UserCollectionsUiModel, UserCollectionAdapter.CollectionViewHolder>(DIFF) {

    class CollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: LcwTextView = view.findViewById<LcwTextView>(R.id.tvCollectionName)!!
        val count: LcwTextView = view.findViewById<LcwTextView>(R.id.tvCollectionItemCount)!!
        val edit: View = view.findViewById<View>(R.id.ivEdit)!!
        val share: View = view.findViewById<View>(R.id.ivShareIcon)!!
    }

    private val viewModel get() = viewModelRef.value as CollectionListViewModel?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CollectionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_collection_list, parent, false)
    )

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val model = getItem(position)
        holder.name.text = model.collectionName
        holder.count.text = viewModel?.stringResourceManager
            ?.formatString(R.string.combineProductCount, model.totalOptionsCount.toString())
        holder.edit.visibility = if (model.isEditable) View.VISIBLE else View.GONE
        holder.edit.setDebouncedClickListener(600L) { viewModel?.onEvent(OpenEditCollectionBottomSheet(model)) }
        holder.share.setDebouncedClickListener(600L) {
            viewModel?.onEvent(OpenShareBottomSheetFragment(model.shareUrl, model.encodedShareUrl))
        }
        holder.itemView.setDebouncedClickListener(600L) { viewModel?.onEvent(OpenCollectionDetailFragment(model)) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<UserCollectionsUiModel>() {
            override fun areItemsTheSame(old: UserCollectionsUiModel, new: UserCollectionsUiModel) =
                old.collectionId == new.collectionId

            override fun areContentsTheSame(old: UserCollectionsUiModel, new: UserCollectionsUiModel) = old == new
        }
    }
}
