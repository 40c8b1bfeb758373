package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.profile.ProfileEditBindingFunction
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/ds_profile_edit_dialog_fragment.xml, as ProfileEditBindingFunction builds
 * it, with its views also under the names the profile edit dialog and its collector read them by.
 */
class DsProfileEditDialogFragmentBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val buttonClose: LcwImageView,
    @JvmField val buttonDelete: LcwButtonSecondary,
    @JvmField val buttonSave: LcwButtonPrimary,
    @JvmField val containerFemaleAvatar: FrameLayout,
    @JvmField val containerMaleAvatar: FrameLayout,
    @JvmField val editTextProfile: LcwEditText,
    @JvmField val imageViewFemaleAvatar: LcwImageView,
    @JvmField val imageViewFemaleDot: LcwImageView,
    @JvmField val imageViewMaleAvatar: LcwImageView,
    @JvmField val imageViewMaleDot: LcwImageView,
    @JvmField val textViewChooseAvatar: LcwTextView,
    @JvmField val textViewInformation: LcwTextView,
    @JvmField val textViewProfileName: LcwTextView,
    @JvmField val textViewProfileNameLabel: LcwTextView,
    @JvmField val textViewTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val btnClose: LcwImageView get() = buttonClose
    val btnDelete: LcwButtonSecondary get() = buttonDelete
    val btnSave: LcwButtonPrimary get() = buttonSave
    val containerFemale: FrameLayout get() = containerFemaleAvatar
    val containerMale: FrameLayout get() = containerMaleAvatar
    val etProfileName: LcwEditText get() = editTextProfile
    val ivFemale: LcwImageView get() = imageViewFemaleAvatar
    val ivMale: LcwImageView get() = imageViewMaleAvatar
    /** The dot that marks the female avatar as the chosen one. */
    val ivFemaleSelected: LcwImageView get() = imageViewFemaleDot
    val ivMaleSelected: LcwImageView get() = imageViewMaleDot
    val tvDialogTitle: LcwTextView get() = textViewTitle
    val tvNote: LcwTextView get() = textViewInformation
    val tvSelectAvatar: LcwTextView get() = textViewChooseAvatar
    val tvWriteProfile: LcwTextView get() = textViewProfileNameLabel

    companion object {
        @JvmStatic
        fun bind(rootView: View): DsProfileEditDialogFragmentBinding = ProfileEditBindingFunction(rootView)
    }
}
