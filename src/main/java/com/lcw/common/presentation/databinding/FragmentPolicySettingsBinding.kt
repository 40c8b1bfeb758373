package com.lcw.common.presentation.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.consent.PolicySettingsBindingFunction
import com.belrator.android.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwCoordinatorLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwSwitch
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_policy_settings.xml, as app.consent.PolicySettingsBindingFunction
 * builds it, with its views also under the names the policy settings screen reads them by.
 */
class FragmentPolicySettingsBinding(
    private val rootView: LcwCoordinatorLayout,
    val acceptAllButton: LcwTextView,
    val advertisingBodyTextView: NestedScrollView,
    val advertisingClickableLayout: LcwConstraintLayout,
    val advertisingImageView: LcwImageView,
    val advertisingSwitch: SwitchMaterial,
    val advertisingTextView: LcwTextView,
    val backImageView: LcwImageView,
    val compulsoryBodyTextView: LcwNestedScrollView,
    val compulsoryCookieClickableLayout: LcwConstraintLayout,
    val compulsoryCookieImageView: LcwImageView,
    val compulsoryTextView: LcwTextView,
    val functionalBodyTextView: NestedScrollView,
    val functionalClickableLayout: LcwConstraintLayout,
    val functionalImageView: LcwImageView,
    val functionalSwitch: SwitchMaterial,
    val functionalTextView: LcwTextView,
    val performanceBodyTextView: LcwNestedScrollView,
    val performanceClickableLayout: LcwConstraintLayout,
    val performanceImageView: LcwImageView,
    val performanceSwitch: SwitchMaterial,
    val performanceTextView: LcwTextView,
    val saveChoicesButton: LcwTextView,
    val titleTextView: LcwTextView,
    val tvAdvertisingBody: LcwTextView,
    val tvCompulsoryBody: LcwTextView,
    val tvFunctionalCookieBody: LcwTextView,
    val tvPerformanceCookieBody: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwCoordinatorLayout = rootView

    /** The compulsory switch, which the binding function only checks for. */
    val compulsorySwitch: LcwSwitch
        get() = requireNotNull(rootView.findViewById<LcwSwitch>(R.id.compulsorySwitch))

    val compulsoryCookieContainer: LcwConstraintLayout
        get() = compulsoryCookieClickableLayout
    val performanceCookieContainer: LcwConstraintLayout
        get() = performanceClickableLayout
    val functionalCookieContainer: LcwConstraintLayout
        get() = functionalClickableLayout
    val advertisingCookieContainer: LcwConstraintLayout
        get() = advertisingClickableLayout
    val compulsoryCookieContent: NestedScrollView
        get() = compulsoryBodyTextView
    val performanceCookieContent: NestedScrollView
        get() = performanceBodyTextView
    val functionalCookieContent: NestedScrollView
        get() = functionalBodyTextView
    val advertisingCookieContent: NestedScrollView
        get() = advertisingBodyTextView
    val compulsoryIcon: LcwImageView
        get() = compulsoryCookieImageView
    val performanceIcon: LcwImageView
        get() = performanceImageView
    val functionalIcon: LcwImageView
        get() = functionalImageView
    val advertisingIcon: LcwImageView
        get() = advertisingImageView
    val confirmMyChoicesButton: LcwTextView
        get() = saveChoicesButton
    val acceptAllCookiesButton: LcwTextView
        get() = acceptAllButton

    /** The switches and texts under the names the policy settings' collectors (CookieSelectionCollector) set them by. */
    val performanceCookieSwitch: SwitchMaterial
        get() = performanceSwitch
    val functionalCookieSwitch: SwitchMaterial
        get() = functionalSwitch
    val advertisingCookieSwitch: SwitchMaterial
        get() = advertisingSwitch
    val cookieSettingsText: LcwTextView
        get() = titleTextView
    val compulsoryCookieText: LcwTextView
        get() = compulsoryTextView
    val performanceCookieText: LcwTextView
        get() = performanceTextView
    val functionalCookieText: LcwTextView
        get() = functionalTextView
    val advertisingCookieText: LcwTextView
        get() = advertisingTextView
    val compulsoryCookieBodyText: LcwTextView
        get() = tvCompulsoryBody
    val performanceCookieBodyText: LcwTextView
        get() = tvPerformanceCookieBody
    val functionalCookieBodyText: LcwTextView
        get() = tvFunctionalCookieBody
    val advertisingCookieBodyText: LcwTextView
        get() = tvAdvertisingBody
    val acceptAllCookiesText: LcwTextView
        get() = acceptAllButton
    val confirmMyChoicesText: LcwTextView
        get() = saveChoicesButton

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentPolicySettingsBinding = PolicySettingsBindingFunction(view)
    }
}
