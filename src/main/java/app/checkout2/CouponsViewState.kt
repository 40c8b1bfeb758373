/*
 * Resolves, once per instance, every localized label the coupon screen shows, both as named fields
 * and as a map keyed by string resource id.
 */
package app.checkout2

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * Because this is a data class, equality, hashing and copy use only stringResourceManager, and
 * copy rebuilds every label from it.
 */
data class CouponsViewState(val stringResourceManager: LocalizedStrings) {
    val labelsByResId: HashMap<Int, String>

    @JvmField val noCouponFoundMessage: String =
        stringResourceManager.getString(R.string.noCouponFoundMessage)
    @JvmField val couponSelectionTitle: String =
        stringResourceManager.getString(R.string.couponSelectionTitle)
    @JvmField val nonApplicableCouponsTitle: String =
        stringResourceManager.getString(R.string.nonApplicableCouponsTitle)
    val applyBtn = stringResourceManager.getString(R.string.apply)
    val removeBtn = stringResourceManager.getString(R.string.remove)
    val appliedBtn = stringResourceManager.getString(R.string.applied)


    init {
        // The endDate entry is not the plain string: it is the endDate string passed as the
        // argument of the wordWithColon format.
        labelsByResId =
            hashMapOf(
                R.string.apply to stringResourceManager.getString(R.string.apply),
                R.string.endDate to stringResourceManager.formatString(
                    R.string.wordWithColon,
                    stringResourceManager.getString(R.string.endDate)
                ),

                R.string.remove to stringResourceManager.getString(R.string.remove),
                R.string.applied to stringResourceManager.getString(R.string.applied),
                R.string.autoAppliedToCouponInfo to stringResourceManager.getString(R.string.autoAppliedToCouponInfo)
            )

    }
}
