/*
 * Shows a dialog's messages in a RecyclerView, one HTML string per row. Every row is rendered HTML
 * except possibly the last: when it contains the clarification text looked up through
 * stringProvider, that text becomes a bold link (a LinkSpan of kind 2 owned by this adapter).
 * While hasClarification is false, that row is hidden instead. Rows read hasClarification only
 * when they bind, so set it before the list is submitted or the visible rows are rebound.
 */
package app.ui.adapter3

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.checkout.ui3.LogUtil
import app.dispatch6.LinkSpan
import app.store2.StoreActionLambda
import app.ui.adapter2.ItemDiffCallback
import app.util8.fromHtml
import app.view.binding.ItemDialogMessageListBinding
import com.belrator.android.R

class DialogMessageAdapter(val stringProvider: StoreActionLambda, val actionListener: LogUtil) :
    ListAdapter<String, DialogMessageCardViewHolder>(ItemDiffCallback(20)) {

    /**
     * Read by the last row at bind time. When it is false, a last row that contains the
     * clarification text is hidden.
     */
    var hasClarification = false

    /** hasClarification, under the name the wish list dialog's state sets it by. */
    var isClarificationTextEnabled: Boolean
        get() = hasClarification
        set(value) { hasClarification = value }

    /** What the clarification link in the last row does (LinkSpan kind 2). */
    val onLinkClick: LogUtil get() = actionListener

    /** Shows [items] (the dialog's info messages, HTML texts), one per row. */
    fun updateItems(items: List<Any>) = submitList(items.map { it.toString() })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogMessageCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DialogMessageCardViewHolder(this, ItemDialogMessageListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: DialogMessageCardViewHolder, position: Int) {
        // Only the final row can carry the clarification link. In a one-item list, position 0 is
        // both the first and the last row.
        val isLastPosition = position == itemCount.minus(1)
        val str = getItem(position)
        str.apply {
            // The lookup runs on every bind, and its result is cast to String, so the provider
            // must return a String for this id.
            val clarificationText = holder.parent.stringProvider(R.string.event_help_clarification_texts) as String
            val item = holder.binding
            // Holders are recycled, so visibility is reset first; a holder hidden below shows
            // again when it is reused for another row.
            item.root.visibility = View.VISIBLE
            // The raw HTML is searched here. A match that does not survive rendering, such as text
            // found only inside markup, falls through to the else branch below.
            if (isLastPosition && contains(clarificationText as String)) {
                val spanned = Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
                // Offsets are taken in the rendered text because the spans go on that text, not on
                // the HTML source.
                val startIndex = spanned.indexOf(clarificationText)
                if (startIndex != -1) {
                    // The whole last message is hidden rather than shown without its link.
                    if (holder.parent.hasClarification.not()) {
                        holder.binding.root.visibility = View.GONE
                        return
                    }
                    val finish = startIndex + clarificationText.length
                    val spannableStringBuilder = SpannableStringBuilder(spanned)
                    val linkSpan = LinkSpan(holder.parent, 2)
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    // Both spans cover startIndex up to but not including finish; for example,
                    // start 10 with a 5-character text gives 10 to 15. The exclusive flags stop
                    // the spans from growing over text inserted at either edge.
                    spannableStringBuilder.setSpan(linkSpan, startIndex, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableStringBuilder.setSpan(styleSpan, startIndex, finish, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    item.textView.text = spannableStringBuilder
                    // Without LinkMovementMethod, the TextView would not pass taps on to the link
                    // span.
                    item.textView.movementMethod = LinkMovementMethod.getInstance()
                    return
                } else {
                    item.textView.text =Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
                    return
                }
            }
            // Every other row uses the fromHtml extension on the string instead of Html.fromHtml.
            item.textView.text = fromHtml()
        }
    }
}
