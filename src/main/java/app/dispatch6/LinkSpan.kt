/*
 * Routes a click on a text span to the link callback of the adapter that kind selects.
 */
package app.dispatch6

import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import app.message.ui.MessageListAdapter
import util.range.Range
import app.ui.adapter3.DialogMessageAdapter

/*
 * Clickable text span; [kind] selects what a click does with [target].
 */
class LinkSpan : ClickableSpan {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    /**
     * Kind 1 expects a MessageListAdapter, and any kind other than 0 or 1 expects a
     * DialogMessageAdapter. A mismatched adapter throws ClassCastException only when the span is
     * clicked.
     */
    constructor(target: ListAdapter<*, *>, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Range-based spans always get kind 0, whose click only checks the target's type.
     */
    constructor(target: Range<*>) : super() {
        this.kind = 0
        this.target = target
    }

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                // Nothing to run for this kind.
                target as Range<*>
            }
            1 -> {
                (target as MessageListAdapter).onLinkClick.invoke()
            }
            else -> {
                (target as DialogMessageAdapter).onLinkClick.invoke()
            }
        }
    }
}
