/*
 * Shows basket suggestion messages, one text row each. onCreateViewHolder inflates
 * item_suggestion_on_the_basket and wraps its tvSuggestionMessage view in a RecyclerTextBinding
 * held by a ButtonViewHolder. onBindViewHolder renders the message as HTML and sets the row
 * background from bgColor. The caller supplies the diff rules through the ItemCallback passed to
 * the constructor.
 */
package app.checkout.basket

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.text.spans.setFormattedText
import app.util8.fromHtml
import app.view.binding.RecyclerTextBinding
import views.ViewLookup
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textunit.LayoutInflaterUtils

class SuggestionListAdapter(config: DiffUtil.ItemCallback<SuggestionListOnTheBasketUiModel>) :
    ListAdapter<SuggestionListOnTheBasketUiModel, RecyclerView.ViewHolder>(config) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ButtonViewHolder, so this cast holds for holders
        // this adapter created.
        val viewHolder = holder as ButtonViewHolder
        val item = getItem(position) as SuggestionListOnTheBasketUiModel

        val binding = viewHolder.binding
        // A null message becomes an empty string before HTML conversion, so the row shows no text
        // rather than failing.
        binding.textView.setFormattedText(item.message.orEmpty().fromHtml())

        // With no bgColor the background is cleared to transparent. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        item.bgColor?.let {
            // Both branches set a colour, so a recycled row never keeps the previous item's
            // background; for example "#FFEEDD" gives that opaque colour.
            binding.textView.setBackgroundColor(Color.parseColor(it))
        } ?: binding.textView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(
            parent,
            R.layout.item_suggestion_on_the_basket,
            parent,
            false
        )
        // Without tvSuggestionMessage in the layout, creation throws NullPointerException naming
        // that id.
        val suggestionMessage = ViewLookup.findChildViewById(R.id.tvSuggestionMessage, view) as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvSuggestionMessage)
            )
        val binding = RecyclerTextBinding(view as LcwConstraintLayout, suggestionMessage, 5)

        return ButtonViewHolder(binding)
    }
}
