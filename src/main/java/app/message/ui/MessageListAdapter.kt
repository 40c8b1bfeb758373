/*
 * Shows a list of HTML message strings, one row each, through a ComponentBinding whose contentView
 * comes from ivDot and whose extraView comes from tvMessage. onBindViewHolder resets both views to
 * visible and then changes them by position. The first and last rows lose contentView. The last
 * row may contain a clarification phrase, which is either turned into a link or causes the whole
 * row to be hidden.
 */
package app.message.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.binding.ComponentBinding
import views.ViewLookup as ChildViews
import taltatia.ActionHandler
import taltatia.ResultLambda
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.ui.adapter2.ItemDiffCallback
import app.dispatch6.LinkSpan
import textutil.fromHtml
import viewutil.ViewInflater

internal class MessageListAdapter(
    val stringResolver: ResultLambda,
    val actionHandler: ActionHandler,
) : ListAdapter<String, ItemViewHolder>(ItemDiffCallback(10)) {

    /**
     * Read only inside onBindViewHolder, so a change appears only on rows bound afterwards.
     */
    var showClarification: Boolean = false

    /** What the clarification link in the last row does (LinkSpan kind 1). */
    val onLinkClick: ActionHandler get() = actionHandler

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val owner = holder.owner
        (binding.rootLayout as ConstraintLayout).visibility = View.VISIBLE
        (binding.contentView as LcwTextView).visibility = View.VISIBLE
        if (position == owner.itemCount - 1) {
            val eventHelpText = owner.stringResolver(R.string.event_help_clarification_texts) as String
            val itemText = item.fromHtml()

            // Example: item text "See help" with the phrase "help" gives index 4 and end 8, so the
            // span covers exactly the phrase. A result of -1 means the phrase is absent.
            val eventHelpIndex = itemText.indexOf(eventHelpText)
            if (eventHelpIndex != -1) {
                if (!owner.showClarification) {
                    val rootLayout: View = binding.rootLayout as ConstraintLayout
                    // With the flag off, the whole last row is hidden and extraView's text is not
                    // set.
                    rootLayout.visibility = View.GONE
                } else {
                    val end = eventHelpText.length + eventHelpIndex
                    val span = SpannableStringBuilder(itemText)
                    span.setSpan(LinkSpan(owner, 1), eventHelpIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    (binding.extraView as LcwTextView).text = span
                    (binding.extraView as LcwTextView).movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                (binding.extraView as LcwTextView).text = item.fromHtml()
            }

            (binding.contentView as LcwTextView).visibility = View.GONE
        } else {
            (binding.extraView as LcwTextView).text = item.fromHtml()
        }
        // This check runs after the last-row branch, so in a one-item list row 0 gets both rules.
        if (position == 0) {
            (binding.contentView as LcwTextView).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = ViewInflater.inflate(parent, "parent", R.layout.item_message_list, parent, false)
        var missingId = R.id.ivDot
        val contentView = ChildViews.find(R.id.ivDot, view) as LcwTextView?
        if (contentView != null) {
            missingId = R.id.tvMessage
            val extraView = ChildViews.find(R.id.tvMessage, view) as LcwTextView?
            if (extraView != null) {
                val binding = ComponentBinding(view as ConstraintLayout, contentView, extraView, 2)
                return ItemViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
