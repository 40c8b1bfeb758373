package com.lcw.common.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_consent_info.xml, as app.consent.ConsentInfoBinder builds it. */
class FragmentConsentInfoBinding(
    private val rootView: LcwConstraintLayout,
    val closeImageView: LcwImageView,
    val acceptAllButton: LcwTextView,
    val cookieSettingsButton: LcwTextView,
    val cookiesBodyTextView: LcwTextView,
    val infoTextView: LcwTextView,
    val onlyRequiredButton: LcwTextView,
    val titleTextView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The views under the names the consent info screen reads them by. */
    val closeButton: LcwImageView
        get() = closeImageView
    val saveChoicesButton: LcwTextView
        get() = onlyRequiredButton
    val policySettingsButton: LcwTextView
        get() = cookieSettingsButton
}
