/*
 * Carries the success screen's navigation arguments: fromBundle reads paidAmount as an Int and
 * payResponse as a String, falling back to 0 and null when a key is absent, and cardPointInfo
 * simply returns paidAmount.
 */
package app.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class SuccessFragmentArgs(val paidAmount: Int, val payResponse: String?) : NavArgs {
    /** The amount paid, under the name the success screen reads it by. */
    val cardPointInfo: Int get() = paidAmount

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
            bundle.classLoader = SuccessFragmentArgs::class.java.classLoader
            val paidAmount = if (bundle.containsKey("paidAmount")) bundle.getInt("paidAmount") else 0
            val payResponse = if (bundle.containsKey("payResponse")) bundle.getString("payResponse") else null
            return SuccessFragmentArgs(paidAmount, payResponse)
        }
    }
}
