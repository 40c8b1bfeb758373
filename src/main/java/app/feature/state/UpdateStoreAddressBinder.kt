/*
 * Builds a FragmentUpdateStoreAddressBinding from an inflated root view by finding each required
 * child by resource ID and casting it to its widget type. The one shared instance in FACTORY
 * serves as a (View) -> binding function wherever a view-to-binding factory is expected. Each
 * lookup uses ViewUtils.findViewByIdRecursive. A null result throws NullPointerException naming
 * the resource, and a view of the wrong class fails its cast with ClassCastException.
 */
package app.feature.state

import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.ViewUtils
import app.view.binding.FragmentUpdateStoreAddressBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * The private constructor leaves FACTORY as the only instance, and since the class holds no state,
 * that instance can serve every call.
 */
class UpdateStoreAddressBinder private constructor() : (View) -> FragmentUpdateStoreAddressBinding {
  override fun invoke(rootView: View): FragmentUpdateStoreAddressBinding {
    // id is reassigned before each lookup so the failure message names the resource being searched
    // for at that moment.
    var id: Int
    val view = rootView
    id = R.id.btUpdateStore
    // getResourceName runs only on failure, turning the integer ID into its readable
    // package:type/name form for the message.
    val view2 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    // This cast is unchecked, so a view with this ID but another class throws ClassCastException
    // here instead of yielding null.
    val btUpdateStore = view2 as LcwButtonPrimary
    id = R.id.clCurrentStore
    val view3 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val clCurrentStore = view3 as ConstraintLayout
    id = R.id.deliveryAddressCardView
    val view4 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val deliveryAddressCardView = view4 as CardView
    id = R.id.etReceiverName
    val view5 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val etReceiverName = view5 as LcwValidateEditText
    id = R.id.etReceiverPhoneNumber
    val view6 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val etReceiverPhoneNumber = view6 as LcwPhoneEditText
    id = R.id.hvUpdateStoreAddress
    val view7 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val hvUpdateStoreAddress = view7 as HeaderComponentView
    id = R.id.sdUpdateStoreAddress
    val view8 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val sdUpdateStoreAddress = view8 as LcwSlideDownMessageView
    id = R.id.textAddressDescription
    val view9 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val textAddressDescription = view9 as LcwTextView
    id = R.id.textAddressTitle
    val view10 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val textAddressTitle = view10 as LcwTextView
    id = R.id.toolbar
    val view11 = ViewUtils.findViewByIdRecursive(id, view)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val toolbar = view11 as LcwConstraintLayout
    // The root itself must be an LcwConstraintLayout, and the arguments are positional, so their
    // order must match the binding's constructor parameters.
    return FragmentUpdateStoreAddressBinding(
        view as LcwConstraintLayout,
        btUpdateStore,
        clCurrentStore,
        etReceiverName,
        etReceiverPhoneNumber,
        hvUpdateStoreAddress,
        textAddressDescription,
        textAddressTitle

    )
  }

  companion object {
    @JvmField
    val FACTORY: UpdateStoreAddressBinder = UpdateStoreAddressBinder()
  }
}
