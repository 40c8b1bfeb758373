package app.view.binding

import android.view.View
import android.widget.RadioButton
import com.belrator.android.R
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_return_store.xml: one store of the return screen's store list. */
class ItemReturnStoreBinding(
    @JvmField val root: View,
    @JvmField val textStoreName: LcwTextView,
    @JvmField val textStoreAdress: LcwTextView,
    @JvmField val rbSelectStore: RadioButton,
    @JvmField val btnDeleteAddress: LcwImageView,
) {
    companion object {
        /** Fails with the name of the first missing view. */
        @JvmStatic
        fun bind(view: View): ItemReturnStoreBinding = ItemReturnStoreBinding(
            view,
            find(view, R.id.textStoreName),
            find(view, R.id.textStoreAdress),
            find(view, R.id.rbSelectStore),
            find(view, R.id.btnDeleteAddress),
        )

        private fun <T : View> find(view: View, id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
