package app.dialog

import android.content.Context

/** The password dialog shown over the profile edit dialog (app.dispatch4.SwitchInvoker kind 6 dismisses it). */
class ShowPasswordDialog(context: Context) : BaseDialog(context, 0) {
    override fun setupViews() = Unit
}
