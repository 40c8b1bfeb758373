/*
 * Builds a FragmentContactInfoBinding from an inflated contact-info root view by finding each
 * child view by ID. Any missing view stops the call with a NullPointerException naming that ID's
 * resource name. Views belonging to the customer-contact layout are searched under that layout
 * rather than the root, and are grouped into a nested OrderConfirmationBinding. The companion
 * holds one instance that can be passed wherever a (View) -> FragmentContactInfoBinding function
 * is expected.
 */
package app.contact

import android.view.View
import app.view.binding.FragmentContactInfoBinding
import app.view.binding.OrderConfirmationBinding
import com.belrator.android.R.id as ViewIds

class ContactInfoBinder : (View) -> FragmentContactInfoBinding {
    /**
     * The root must be an LcwConstraintLayout or the cast at the return throws ClassCastException.
     * Lookups run in the order written, so when several views are missing, only the first absent
     * one is reported.
     */
    override fun invoke(p1: View): FragmentContactInfoBinding {
        val view = p1.findViewById<com.lcw.widget.LcwTextView>(ViewIds.btContactInformation)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(ViewIds.btContactInformation)}");
        val view2 = p1.findViewById<com.lcw.feature.view.header.HeaderComponentView>(ViewIds.headerComponentView)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(ViewIds.headerComponentView)}");
        // Every lookup below that goes through view3 searches only this container's subtree, so a
        // matching ID elsewhere in the root is not found. The container must also be an
        // LcwLinearLayout for the cast when the nested binding is built.
        val view3 = p1.findViewById<View>(ViewIds.layoutContactCustomer)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(ViewIds.layoutContactCustomer)}");
        val view4 = view3.findViewById<com.lcw.widget.LcwLinearLayout>(ViewIds.llContactWhatsapp)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.llContactWhatsapp)}");
        val view5 = view3.findViewById<com.lcw.widget.LcwRelativeLayout>(ViewIds.rllContactCustomerForm)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.rllContactCustomerForm)}");
        val view6 = view3.findViewById<com.lcw.widget.LcwRelativeLayout>(ViewIds.rllContactCustomerPhoneNumber)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.rllContactCustomerPhoneNumber)}");
        // Only required to be present; not part of the binding.
        view3.findViewById<com.lcw.widget.LcwRelativeLayout>(ViewIds.rllContactVideo)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.rllContactVideo)}");
        // The names skip view7 because the video row checked just above is verified but never
        // stored, so the nested binding takes view4, view5, view6 and then view8.
        val view8 = view3.findViewById<com.lcw.widget.LcwRelativeLayout>(ViewIds.rllSignLanguageService)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.rllSignLanguageService)}");
        val view9 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvContactForm)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvContactForm)}");
        val view10 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvPhoneNumber)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvPhoneNumber)}");
        val view11 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvSignLanguageService)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvSignLanguageService)}");
        val view12 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvSignLanguageSupport)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvSignLanguageSupport)}");
        val view13 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvSupport)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvSupport)}");
        val view14 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvVideoSupport)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvVideoSupport)}");
        val view15 = view3.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvWhatsappSupport)
            ?: throw NullPointerException("Missing required view with ID: ${view3.resources.getResourceName(ViewIds.tvWhatsappSupport)}");
        // The last three lookups go back to the root view, not the contact container.
        val view16 = p1.findViewById<com.lcw.widget.LcwRecyclerView>(ViewIds.rvContactList)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(ViewIds.rvContactList)}");
        val view17 = p1.findViewById<com.lcw.widget.LcwRecyclerView>(ViewIds.rvSocialMedia)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(ViewIds.rvSocialMedia)}");
        val view18 = p1.findViewById<com.lcw.widget.LcwTextView>(ViewIds.tvFollowUs)
            ?: throw NullPointerException("Missing required view with ID: ${p1.resources.getResourceName(ViewIds.tvFollowUs)}");
        // Arguments are positional and several share a type (LcwTextView, LcwRelativeLayout), so
        // swapping two of them still compiles but binds the wrong views.
        return FragmentContactInfoBinding(
            p1 as com.lcw.widget.LcwConstraintLayout,
            view,
            view2,
            OrderConfirmationBinding(
                view3 as com.lcw.widget.LcwLinearLayout,
                view4,
                view5,
                view6,
                view8,
                view9,
                view10,
                view11,
                view12,
                view13,
                view14,
                view15,
                1
            ),
            view16,
            view17,
            view18
        )
    }

    /**
     * invoke reads and writes no fields, so this one shared instance can serve every call.
     */
    companion object {
        val binder = ContactInfoBinder()
    }
}
