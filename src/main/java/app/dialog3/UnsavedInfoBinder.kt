/*
 * Turns an inflated view into its DialogFragmentUnsavedInfoBinding through bind, and the companion
 * keeps one shared instance as a plain function value.
 */
package app.dialog3

import android.view.View
import app.view.binding.DialogFragmentUnsavedInfoBinding

class UnsavedInfoBinder : (View) -> DialogFragmentUnsavedInfoBinding {
    override fun invoke(view: View): DialogFragmentUnsavedInfoBinding =
        DialogFragmentUnsavedInfoBinding.bind(view)

    companion object { val binder: (View) -> DialogFragmentUnsavedInfoBinding = UnsavedInfoBinder() }
}
