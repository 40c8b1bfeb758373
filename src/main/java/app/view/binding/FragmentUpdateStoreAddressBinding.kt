package app.view.binding

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.feature.state.UpdateStoreAddressBinder
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_update_store_address.xml (UpdateStoreAddressBinder builds it, in
 * this order): the store address sheet's save button, current store, receiver fields, header and
 * address texts; each also under the name the sheet's collector reads it by.
 */
class FragmentUpdateStoreAddressBinding(
    private val rootView: LcwConstraintLayout,
    val btUpdateStore: LcwButtonPrimary,
    val clCurrentStore: ConstraintLayout,
    val etReceiverName: LcwValidateEditText,
    val etReceiverPhoneNumber: LcwPhoneEditText,
    val hvUpdateStoreAddress: HeaderComponentView,
    val textAddressDescription: LcwTextView,
    val textAddressTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val saveButton: LcwButtonPrimary get() = btUpdateStore
    val addressInfoLayout: ConstraintLayout get() = clCurrentStore
    val nameField: LcwValidateEditText get() = etReceiverName
    val phoneField: LcwPhoneEditText get() = etReceiverPhoneNumber
    val header: HeaderComponentView get() = hvUpdateStoreAddress
    val addressDescription: LcwTextView get() = textAddressDescription
    val addressTitle: LcwTextView get() = textAddressTitle

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentUpdateStoreAddressBinding = UpdateStoreAddressBinder.FACTORY(view)
    }
}
