/*
 * Exposes the generated binding's bind function as a reusable view-to-binding lambda.
 */
package app.activation

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentOtpBinding

object OtpBindingFactory {
    val BINDING: (View) -> FragmentOtpBinding = FragmentOtpBinding::bind
}
