/*
 * Turns an inflated result layout into a FragmentPelsaBexResultBinding. invoke looks up each
 * required child through ViewLookup.findChildView in a fixed order, placing each next lookup
 * inside the success branch of the previous one, and records the id being looked up before each
 * attempt. When every lookup succeeds, the root view itself becomes the binding's root; otherwise
 * control falls out of the nesting to the error at the end.
 */
package taltatia

import android.view.View
import app.view.binding.FragmentPelsaBexResultBinding
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import viewlookup.ViewLookup

// Binds the result layout; throws naming the first required view that is missing.
object PelsaBexResultBinder : Function1<View, FragmentPelsaBexResultBinding> {
    override fun invoke(view: View): FragmentPelsaBexResultBinding {
        // id always holds the id of the lookup in progress, so on failure it names the view that
        // returned null; with btnOk and tvShareUrl both missing, btnOk is reported.
        var id = R.id.btnOk
        // The nullable cast lets a missing view pass as null, but a view of another type under
        // this id throws ClassCastException.
        val btnOk = ViewLookup.findChildView(R.id.btnOk, view) as LcwButtonPrimary?
        if (btnOk != null) {
            id = R.id.clResultBtn
            // clResultBtn, ivCopy and llInfo are only checked for presence and are not passed to
            // the binding.
            if (ViewLookup.findChildView(R.id.clResultBtn, view) as LcwConstraintLayout? != null) {
                id = R.id.clShareLink
                val clShareLink = ViewLookup.findChildView(R.id.clShareLink, view) as LcwConstraintLayout?
                if (clShareLink != null) {
                    id = R.id.ivClose
                    val ivClose = ViewLookup.findChildView(R.id.ivClose, view) as LcwImageView?
                    if (ivClose != null) {
                        id = R.id.ivCopy
                        if (ViewLookup.findChildView(R.id.ivCopy, view) as LcwImageView? != null) {
                            id = R.id.llInfo
                            if (ViewLookup.findChildView(R.id.llInfo, view) as LcwLinearLayout? != null) {
                                id = R.id.rvResultMessageList
                                val rvResultMessageList =
                                    ViewLookup.findChildView(R.id.rvResultMessageList, view) as LcwRecyclerView?
                                if (rvResultMessageList != null) {
                                    id = R.id.rvShareIconsList
                                    val rvShareIconsList =
                                        ViewLookup.findChildView(R.id.rvShareIconsList, view) as LcwRecyclerView?
                                    if (rvShareIconsList != null) {
                                        id = R.id.sdMessage
                                        val sdMessage =
                                            ViewLookup.findChildView(R.id.sdMessage, view) as SliderDownMessageView?
                                        if (sdMessage != null) {
                                            id = R.id.tvResultTitle
                                            val tvResultTitle =
                                                ViewLookup.findChildView(R.id.tvResultTitle, view) as LcwTextView?
                                            if (tvResultTitle != null) {
                                                id = R.id.tvShareUrl
                                                val tvShareUrl =
                                                    ViewLookup.findChildView(R.id.tvShareUrl, view) as LcwTextView?
                                                if (tvShareUrl != null) {
                                                    // The root must itself be an LcwConstraintLayout; a
                                                    // root of another type makes this cast throw
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    val constraintLayout = view as LcwConstraintLayout
                                                    // Passes the root followed by the eight kept views,
                                                    // in the order they were looked up.
                                                    return FragmentPelsaBexResultBinding(
                                                        constraintLayout,
                                                        btnOk,
                                                        clShareLink,
                                                        ivClose,
                                                        rvResultMessageList,
                                                        rvShareIconsList,
                                                        sdMessage,
                                                        tvResultTitle,
                                                        tvShareUrl
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message, and throws Resources.NotFoundException if the view's
        // resources do not know the id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
