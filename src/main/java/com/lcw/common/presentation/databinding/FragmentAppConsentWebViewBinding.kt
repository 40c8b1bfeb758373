package com.lcw.common.presentation.databinding

import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** View binding of layout/fragment_app_consent_web_view.xml, as app.consent.ConsentWebViewBinder builds it. */
class FragmentAppConsentWebViewBinding(
    private val rootView: LcwConstraintLayout,
    val backImageView: LcwImageView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The back button under the name the consent text screen reads it by. */
    val closeImageView: LcwImageView
        get() = backImageView
}
