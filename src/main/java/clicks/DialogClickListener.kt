package clicks

import android.app.Dialog
import android.view.View

/**
 * A click listener of a dialog's button; [kind] 6 is the close button of the stories' sponsored
 * sheet, which dismisses [dialog].
 */
class DialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
