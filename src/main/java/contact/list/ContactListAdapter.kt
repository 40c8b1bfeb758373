package contact.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.view.binding.LinearTextBinding
import com.lcw.feature.checkout.presentation.model.contactform.ContactFormFileUiModel
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/**
 * The contact form's attached files, one row each showing the file's name; [listener] takes the
 * file whose row is clicked (the form deletes it).
 */
class ContactListAdapter(val listener: (ContactFormFileUiModel) -> Unit) : ListAdapter<ContactFormFileUiModel, ContactItemViewHolder>(FileDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        val root = LcwLinearLayout(parent.context, null)
        val name = LcwTextView(parent.context)
        root.addView(name)
        return ContactItemViewHolder(this, LinearTextBinding(root, name, 0))
    }

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        holder.itemModel.textView.text = getItem(position).uri.lastPathSegment.orEmpty()
    }

    private object FileDiff : DiffUtil.ItemCallback<ContactFormFileUiModel>() {
        override fun areItemsTheSame(oldItem: ContactFormFileUiModel, newItem: ContactFormFileUiModel) = oldItem.uri == newItem.uri

        override fun areContentsTheSame(oldItem: ContactFormFileUiModel, newItem: ContactFormFileUiModel) = oldItem == newItem
    }
}
