package app.viewutil

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Lets go of a binding's root view (app.navigation4.SwitchFunction, case 18): its data binding, if it has one, is unbound. */
object ViewReleaser {
    fun release(view: View) {
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.unbind()
    }
}
