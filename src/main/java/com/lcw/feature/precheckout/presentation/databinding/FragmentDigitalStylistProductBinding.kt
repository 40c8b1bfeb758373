package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.pelriro.PelriRoProductBinder
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_digital_stylist_product.xml (the stylist's products screen,
 * app.pelriro.PelriRoFragment), built by PelriRoProductBinder in its argument order.
 */
class FragmentDigitalStylistProductBinding(
    private val rootView: LcwConstraintLayout,
    val avatarImage: LcwImageView,
    val buttonEditSurvey: LcwButtonPrimary,
    val buttonGoToElsiva: LcwButtonSecondary,
    val imageViewTopBanner: LcwImageView,
    val outfitHeaderImageView: LcwImageView,
    val productHeaderImageView: LcwImageView,
    val textViewDescription: LcwTextView,
    val textViewEditPref: LcwTextView,
    val textViewEditPrefDesc: LcwTextView,
    val textViewTitle: LcwTextView,
    val toolbarBack: LcwImageView,
    val toolbarTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /**
     * The views under the names the screen's clicks read them by: the survey button (its label is
     * the view state's buttonEditText), the outfits banner, the profile button (buttonProfileText),
     * the products banner and the back icon.
     */
    val btnDigitalSurvey: LcwButtonPrimary get() = buttonEditSurvey
    val panel: LcwImageView get() = outfitHeaderImageView
    val toolbar: LcwButtonSecondary get() = buttonGoToElsiva
    val txtShoppingBasket: LcwImageView get() = productHeaderImageView
    val topClose: LcwImageView get() = toolbarBack

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentDigitalStylistProductBinding = PelriRoProductBinder().invoke(view)
    }
}
