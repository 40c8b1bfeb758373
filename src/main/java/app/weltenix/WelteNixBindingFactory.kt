/*
 * Builds a WelteNixBinding from an already inflated root view. Each child is fetched by its
 * resource ID through ViewLookup.findChildViewById and cast to the widget type the layout must
 * hold. A missing child stops the whole build with a NullPointerException that names that
 * resource. Only after all seventeen lookups pass is the root cast and handed, with twelve of the
 * children, to the binding's constructor.
 */
package app.weltenix

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.WelteNixBinding
import views.ViewLookup as ViewBindingLookup
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Implementing Function1 lets this class be passed anywhere a (View) -> WelteNixBinding function
 * is expected.
 */
class WelteNixBindingFactory : Function1<View, WelteNixBinding> {
  /**
   * Stops at the first absent child, so the order of the lookups decides which missing ID is
   * reported.
   */
  public override fun invoke(view: View): WelteNixBinding {
    // The `as T?` cast keeps null for an absent view, which the elvis turns into an exception; a
    // present view of the wrong type throws ClassCastException here instead.
    val WelteNixInfoLinearLayout =
        ViewBindingLookup.findChildViewById(R.id.WelteNixInfoLinearLayout, view) as LcwConstraintLayout? ?: throw
            // Example: if R.id.WelteNixInfoLinearLayout is absent, the message is this prefix
            // followed by its full name from Resources.getResourceName, in package:type/entry
            // form.
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.WelteNixInfoLinearLayout)
        ))
    val clWelteNixAppBar = ViewBindingLookup.findChildViewById(R.id.clWelteNixAppBar, view) as LcwConstraintLayout? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.clWelteNixAppBar)
        ))
    // Image views are cast to LcwImageView, so the layout must declare these IDs with that class
    // or a subclass.
    val ivBack = ViewBindingLookup.findChildViewById(R.id.ivBack, view) as LcwImageView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.ivBack)
        ))
    val ivCargoLogo = ViewBindingLookup.findChildViewById(R.id.ivCargoLogo, view) as LcwImageView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.ivCargoLogo)
        ))
    val ivWelteNixNumberCopy = ViewBindingLookup.findChildViewById(R.id.ivWelteNixNumberCopy, view) as LcwImageView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.ivWelteNixNumberCopy)
        ))
    // Cast to LcwNestedScrollView, so a plain NestedScrollView under this ID in the layout would
    // throw here.
    val nsvWelteNix = ViewBindingLookup.findChildViewById(R.id.nsvWelteNix, view) as LcwNestedScrollView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.nsvWelteNix)
        ))
    val rvWelteNix = ViewBindingLookup.findChildViewById(R.id.rvWelteNix, view) as LcwRecyclerView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.rvWelteNix)
        ))
    // SliderDownMessageView is the one child typed from outside the com.lcw.widget classes, but it
    // follows the same lookup rule.
    val slideDown = ViewBindingLookup.findChildViewById(R.id.slideDown, view) as SliderDownMessageView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.slideDown)
        ))
    val supportLayout = ViewBindingLookup.findChildViewById(R.id.supportLayout, view) as LcwConstraintLayout? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.supportLayout)
        ))
    // Though its ID starts with tv, this child is cast to LcwConstraintLayout, not LcwTextView;
    // its text is the separate tvCargoListSupportText child.
    val tvCargoListSupport = ViewBindingLookup.findChildViewById(R.id.tvCargoListSupport, view) as LcwConstraintLayout? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvCargoListSupport)
        ))
    val tvCargoListSupportText = ViewBindingLookup.findChildViewById(R.id.tvCargoListSupportText, view) as LcwTextView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvCargoListSupportText)
        ))
    val tvWelteNixLink = ViewBindingLookup.findChildViewById(R.id.tvWelteNixLink, view) as LcwTextView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvWelteNixLink)
        ))
    val tvWelteNixNumber = ViewBindingLookup.findChildViewById(R.id.tvWelteNixNumber, view) as LcwTextView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvWelteNixNumber)
        ))
    // The line breaks after the elvis here, but the throw still belongs to it, because an operator
    // that ends a line makes Kotlin continue the expression.
    val tvWelteNixNumberTitle = ViewBindingLookup.findChildViewById(R.id.tvWelteNixNumberTitle, view) as LcwTextView? ?:
            throw NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvWelteNixNumberTitle)
        ))
    val tvWelteNixTitle = ViewBindingLookup.findChildViewById(R.id.tvWelteNixTitle, view) as LcwTextView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvWelteNixTitle)
        ))
    // Like tvCargoListSupport, this is a container cast to LcwConstraintLayout, with its text in
    // tvWhatsappSupportText.
    val tvWhatsappSupport = ViewBindingLookup.findChildViewById(R.id.tvWhatsappSupport, view) as LcwConstraintLayout? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvWhatsappSupport)
        ))
    // Last lookup; once it passes, every required child has been found with the right type.
    val tvWhatsappSupportText = ViewBindingLookup.findChildViewById(R.id.tvWhatsappSupportText, view) as LcwTextView? ?: throw
            NullPointerException("Missing required view with ID: ".plus(
            view.resources.getResourceName(R.id.tvWhatsappSupportText)
        ))
    // The root itself must be a ConstraintLayout, or the cast throws. The arguments are
    // positional, so they must keep the WelteNixBinding constructor's order.
    return WelteNixBinding(view as ConstraintLayout, ivBack, ivCargoLogo,
        ivWelteNixNumberCopy, rvWelteNix, slideDown, supportLayout, tvCargoListSupportText,
        tvWelteNixLink, tvWelteNixNumber, tvWelteNixNumberTitle,
        tvWelteNixTitle, tvWhatsappSupportText)
  }

  public companion object {
    /**
     * The factory holds no fields, so one shared instance can serve every binding call.
     */
    public val instance: WelteNixBindingFactory = WelteNixBindingFactory()
  }
}
