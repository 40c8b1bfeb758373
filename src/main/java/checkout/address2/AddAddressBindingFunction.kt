/*
 * Builds a FragmentAddAddressBinding from an inflated add-address root view. Each required child
 * is found by id with SpanUtils.findViewByIdRecursive, cast to its widget type, and turned into a
 * NullPointerException naming the resource if it is absent. Children of the header layout are
 * searched within that layout rather than from the root, and three of them go into a nested
 * ProductImageTextBinding before the outer binding is assembled. The class keeps no state, so the
 * shared binder in the companion can serve every call.
 */
package checkout.address2

import android.view.View
import app.text.spans.SpanUtils
import app.view.binding.FragmentAddAddressBinding
import app.view.binding.ProductImageTextBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implements the function type (View) -> FragmentAddAddressBinding, so the binder can be passed
 * wherever a view-to-binding function is expected.
 */
internal class AddAddressBindingFunction : (View) -> FragmentAddAddressBinding {
    override fun invoke(view: View): FragmentAddAddressBinding {
        val id_cancelBtnL = R.id.btCancel
        // The search starts at the passed root. The cast below uses as with a nullable target, so
        // a missing view gives null and reaches the elvis branch, while a view of another class
        // throws ClassCastException instead.
        val view_cancelBtnL = SpanUtils.findViewByIdRecursive(id_cancelBtnL, view)
        val cancelBtnL = view_cancelBtnL as LcwButtonSecondary?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id_cancelBtnL
                )}"
            )
        val id_saveBtnL = R.id.btSave
        val view_saveBtnL = SpanUtils.findViewByIdRecursive(id_saveBtnL, view)
        val saveBtnL = view_saveBtnL as LcwButtonPrimary?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id_saveBtnL
                )}"
            )
        val id_headerViewL = R.id.hvAddAddress
        val view_headerViewL = SpanUtils.findViewByIdRecursive(id_headerViewL, view)
        val headerViewL = view_headerViewL as HeaderComponentView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id_headerViewL
                )}"
            )
        val id_headerLayoutL = R.id.ilPelsaBexHeader
        val view_headerLayoutL = SpanUtils.findViewByIdRecursive(id_headerLayoutL, view)
        // Left uncast because it first serves as the search root for the header's children and is
        // cast to LcwConstraintLayout only when the nested binding is built.
        val headerLayoutL = view_headerLayoutL
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id_headerLayoutL
                )}"
            )
        val id_closeIconL = R.id.ivAddAddressClose
        // Searched from headerLayoutL rather than the root, so the close icon must sit inside the
        // header layout; the error message also resolves the name through that layout's resources.
        val view_closeIconL = SpanUtils.findViewByIdRecursive(id_closeIconL, headerLayoutL)
        val closeIconL = view_closeIconL as LcwImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${headerLayoutL.resources.getResourceName(
                    id_closeIconL
                )}"
            )
        val id_bFMInfoLayoutL = R.id.llAddAddressInfoLayout
        val view_bFMInfoLayoutL = SpanUtils.findViewByIdRecursive(id_bFMInfoLayoutL, headerLayoutL)
        val bFMInfoLayoutL = view_bFMInfoLayoutL as LcwLinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${headerLayoutL.resources.getResourceName(
                    id_bFMInfoLayoutL
                )}"
            )
        val id_bFMInfoMessageL = R.id.tvBfm
        val view_bFMInfoMessageL = SpanUtils.findViewByIdRecursive(id_bFMInfoMessageL, headerLayoutL)
        val bFMInfoMessageL = view_bFMInfoMessageL as LcwTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${headerLayoutL.resources.getResourceName(
                    id_bFMInfoMessageL
                )}"
            )
        // The nested binding takes the header layout, the close icon and the message view; a
        // header layout of another class throws ClassCastException here.
        val headerLayout = ProductImageTextBinding(
            headerLayoutL as LcwConstraintLayout, closeIconL, bFMInfoMessageL, 3)
        val id_addAddressListView = R.id.rvAddAddress
        val view_addAddressListView = SpanUtils.findViewByIdRecursive(id_addAddressListView, view)
        val addAddressListView = view_addAddressListView as LcwRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id_addAddressListView
                )}"
            )
        val id_slideDownMsgView = R.id.sdAddAddress
        val view_slideDownMsgView = SpanUtils.findViewByIdRecursive(id_slideDownMsgView, view)
        val slideDownMsgView = view_slideDownMsgView as LcwSlideDownMessageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id_slideDownMsgView
                )}"
            )
        // The root itself must be an LcwLinearLayout, or this cast throws.
        return FragmentAddAddressBinding(
            view as LcwLinearLayout,
            cancelBtnL,
            saveBtnL,
            headerViewL,
            headerLayout,
            addAddressListView,
            slideDownMsgView
        )
    }
    companion object {
        /**
         * One shared instance is enough because invoke reads only its argument.
         */
        internal val binder = AddAddressBindingFunction()
    }
}
