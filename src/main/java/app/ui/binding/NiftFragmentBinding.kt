package app.ui.binding

import android.view.View
import bindings.NiftBinding
import app.placeholder2.PlaceholderViewModel
import com.obremex.obremex_sdk.ui.payment_methods.pk.nift.NiftFragment

/**
 * The NiftFragment's data binding (DataBinderMapperImpl builds it from the layout's root): the screen
 * and its view model as its variables, no views to refresh.
 */
class NiftFragmentBinding(root: View) : NiftBinding(null, root, 0) {
    @JvmField
    var fragment: NiftFragment? = null

    @JvmField
    var viewModel: PlaceholderViewModel? = null

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false
}
