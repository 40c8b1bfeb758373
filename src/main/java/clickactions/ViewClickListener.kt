package clickactions

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.deleteaccount.DeleteAccountFragment

/**
 * A view's click, chosen by [kind]: 16 is the delete-account screen's password eye, which shows or
 * hides the typed password.
 */
class ViewClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 16) {
            val fragment = owner as DeleteAccountFragment
            fragment.passwordVisible = !fragment.passwordVisible
            fragment.binding.etPassword.transformationMethod =
                if (fragment.passwordVisible) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
    }
}
