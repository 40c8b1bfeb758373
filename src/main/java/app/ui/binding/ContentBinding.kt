package app.ui.binding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A generated binding whose two-way field listener (app.adapter2.CallbackAdapter) marks it dirty
 * and asks for a rebind.
 */
abstract class ContentBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    var dirtyFlags: Long = -1L

    public override fun requestRebind() = super.requestRebind()
}
