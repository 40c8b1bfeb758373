package app.ui.binding

import android.view.View
import bindings.NiftDetailsBinding
import app.base.BaseViewModel
import com.obremex.obremex_sdk.ui.payment_methods.pk.nift.details.NiftDetailsFragment

/**
 * The NiftDetailsFragment's data binding (DataBinderMapperImpl builds it from the layout's root): the screen
 * and its view model as its variables, no views to refresh.
 */
class NiftDetailsFragmentBinding(root: View) : NiftDetailsBinding(null, root, 0) {
    @JvmField
    var fragment: NiftDetailsFragment? = null

    @JvmField
    var viewModel: BaseViewModel? = null

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = false
}
