package app.view.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/item_dialog_message_list.xml: one message row of a dialog's message list (DialogMessageAdapter). */
class ItemDialogMessageListBinding(
    private val rootView: LcwConstraintLayout,
    val textView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemDialogMessageListBinding {
            val root = inflater.inflate(R.layout.item_dialog_message_list, parent, attachToParent) as LcwConstraintLayout
            return ItemDialogMessageListBinding(root, root.findViewById<LcwTextView>(R.id.textView)!!)
        }
    }
}
