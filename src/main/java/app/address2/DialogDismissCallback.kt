package app.address2

import androidx.fragment.app.DialogFragment

/**
 * A popup's button callback that closes the popup, as the shrinker merged these lambdas into one class
 * ([kind] names the button; kind 2 is the third button of the login screen's password warning).
 */
class DialogDismissCallback(private val dialog: DialogFragment, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
