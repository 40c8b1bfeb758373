/*
 * Holds a shared function reference that binds an existing View to FragmentDeleteAccountBinding.
 */
package app.deleteaccount

import android.view.View
import databinding.FragmentDeleteAccountBinding

class DeleteAccountBinder {
    companion object {
        val bindFunction: (View) -> FragmentDeleteAccountBinding = FragmentDeleteAccountBinding::bind
    }
}
