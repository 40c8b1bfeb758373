package app.phoneverification

import android.view.View
import app.view.binding.FragmentPhoneVerificationBinding

/** Binds the fragment's root view to its [FragmentPhoneVerificationBinding]. */
object PhoneVerificationBinder : (View) -> FragmentPhoneVerificationBinding {
    /**
     * Expects the fragment's root view; bind finds its child views by id.
     */
    override fun invoke(view: View): FragmentPhoneVerificationBinding = FragmentPhoneVerificationBinding.bind(view)
}
