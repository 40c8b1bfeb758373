package app.checkout.ui3

import android.view.View
import app.store2.StoreActionLambda
import app.ui.adapter3.DialogMessageAdapter

/** The wish list info dialog under the name its collectors and handlers take it by. */
typealias PelsaBexWishDialog = WishlistDialogFragment

/** Builds the dialog's message adapter ([kind] 0): its texts are the dialog's strings, its clarification link tells the view model. */
class WishlistAdapterLambda(private val dialog: WishlistDialogFragment, private val kind: Int) : () -> DialogMessageAdapter {
    override fun invoke(): DialogMessageAdapter =
        DialogMessageAdapter(StoreActionLambda(dialog, 16), LogUtil { dialog.viewModel.onEvent(ClarificationTextEvent) })
}

/** The dialog's buttons: [kind] 0 the close icon, 1 the OK button; both close it. */
class WishlistClickListener(private val dialog: WishlistDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel.onEvent(DismissDialogEvent)
    }
}
