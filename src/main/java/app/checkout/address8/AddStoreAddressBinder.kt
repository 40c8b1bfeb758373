/*
 * Builds the checkout add-store-address view binding from an inflated root view. Each required
 * child is looked up by id and cast to its widget type, in a fixed order. The first lookup that
 * yields null ends the search, and the method throws with that view's resource name. No partial
 * binding is ever returned.
 */
package app.checkout.address8

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import views.ViewLookup as ViewFinder
import com.lcw.feature.checkout.presentation.databinding.FragmentAddStoreAddressBinding
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwNestedScrollView
import com.belrator.android.R

/**
 * Implementing the function type (View) -> FragmentAddStoreAddressBinding lets an instance be
 * passed wherever such a binding factory is expected, and called as binder(view).
 */
class AddStoreAddressBinder : (View) -> FragmentAddStoreAddressBinding {
    override fun invoke(rootView: View): FragmentAddStoreAddressBinding {
        // Id of the view currently looked up; reported when that view is missing.
        var id = R.id.btAddStore
        // The run block lets any null lookup leave with return@run, which skips to the throw below
        // while id still holds the id that failed.
        run {
            val btAddStore = ViewFinder.findChildViewById(id, rootView) as LcwButtonPrimary? ?: return@run
            // id is reassigned before every lookup so the error names the right view. For example,
            // if etReceiverName comes back null, id equals R.id.etReceiverName when the block
            // exits.
            id = R.id.btFindJaldaTo
            // Each cast uses as with a nullable type, so null falls through to the elvis exit, but
            // a view of the wrong class throws ClassCastException instead.
            val btFindJaldaTo = ViewFinder.findChildViewById(id, rootView) as LcwButtonSecondary? ?: return@run
            id = R.id.clAddStore
            val clAddStore = ViewFinder.findChildViewById(id, rootView) as LcwConstraintLayout? ?: return@run
            id = R.id.etReceiverName
            val etReceiverName = ViewFinder.findChildViewById(id, rootView) as LcwValidateEditText? ?: return@run
            id = R.id.etReceiverPhoneNumber
            val etReceiverPhoneNumber = ViewFinder.findChildViewById(id, rootView) as LcwPhoneEditText? ?: return@run
            id = R.id.groupMap
            val groupMap = ViewFinder.findChildViewById(id, rootView) as Group? ?: return@run
            id = R.id.hvAddStoreAddress
            val hvAddStoreAddress = ViewFinder.findChildViewById(id, rootView) as HeaderComponentView? ?: return@run
            id = R.id.mapFrame
            // mapFrame, and toolbar below, must be present or the binding fails, but neither
            // result is stored in the binding.
            ViewFinder.findChildViewById(id, rootView) as FrameLayout? ?: return@run
            id = R.id.scCity
            val scCity = ViewFinder.findChildViewById(id, rootView) as LcwSelectionComponentView? ?: return@run
            id = R.id.scCounty
            val scCounty = ViewFinder.findChildViewById(id, rootView) as LcwSelectionComponentView? ?: return@run
            id = R.id.sdAddStoreAddress
            val sdAddStoreAddress = ViewFinder.findChildViewById(id, rootView) as LcwSlideDownMessageView? ?: return@run
            id = R.id.storeNestedScrollView
            val storeNestedScrollView = ViewFinder.findChildViewById(id, rootView) as LcwNestedScrollView? ?: return@run
            id = R.id.toolbar
            ViewFinder.findChildViewById(id, rootView) as LcwConstraintLayout? ?: return@run
            // This return leaves invoke itself, not just run, so the throw after the block runs
            // only on a failed lookup. The root must be an LcwConstraintLayout or the cast throws.
            return FragmentAddStoreAddressBinding(
                rootView = rootView as LcwConstraintLayout,
                btAddStore = btAddStore,
                btFindJaldaTo = btFindJaldaTo,
                clAddStore = clAddStore,
                etReceiverName = etReceiverName,
                etReceiverPhoneNumber = etReceiverPhoneNumber,
                groupMap = groupMap,
                hvAddStoreAddress = hvAddStoreAddress,
                scCity = scCity,
                scCounty = scCounty,
                sdAddStoreAddress = sdAddStoreAddress,
                storeNestedScrollView = storeNestedScrollView
            )
        }
        // getResourceName turns the numeric id into its full resource name so the message
        // identifies the layout view.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
