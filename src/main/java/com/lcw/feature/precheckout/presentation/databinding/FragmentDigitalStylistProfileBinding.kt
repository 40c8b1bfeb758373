package com.lcw.feature.precheckout.presentation.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.view.binding.ComponentViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_digital_stylist_profile.xml, as pelriro.profile.PelriRoProfileBinder
 * builds it, with its views also under the names the stylist profile screen reads them by.
 */
class FragmentDigitalStylistProfileBinding(
    private val rootView: ConstraintLayout,
    val buttonCreate: LcwButtonPrimary,
    val imageViewBanner: LcwImageView,
    val ivBack: LcwImageView,
    val newProfileTextUnderline: LcwTextView,
    val recyclerViewProfiles: LcwRecyclerView,
    val spotlightProfileLayout: ComponentViewBinding,
    val textViewMaxProfileInformation: LcwTextView?,
    val textViewQuestion: LcwTextView?,
    val tvHeaderTitle: LcwTextView?,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val rvDigitalList: LcwRecyclerView
        get() = recyclerViewProfiles
    val btnCreateProfile: LcwButtonPrimary
        get() = buttonCreate
    val ivCloseProfile: LcwImageView
        get() = ivBack

    /** The underlined "new profile" text, which changes the profile. */
    val btnChangeProfile: LcwTextView
        get() = newProfileTextUnderline
}
