package app.checkout.address

import android.content.Intent
import android.net.Uri
import android.view.View
import app.home.ForceUpdateDialogFragment
import app.peltedor.ui.StoryLayerItemHolder

/**
 * A click listener that runs the action picked by [kind] on [target]. Kind 6: a story layer's frame
 * (app.masterpass.otp.DispatchingSupplier kind 10) hands the click to its layer item's holder. Kind
 * 22: the force-update dialog's button opens the store page of the new version (the dialog's
 * forceUpdateUrl).
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            6 -> (target as StoryLayerItemHolder).click()
            22 -> {
                val fragment = target as ForceUpdateDialogFragment
                val url = fragment.forceUpdateUrl ?: return
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
