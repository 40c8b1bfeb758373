package app.register

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentRegisterBinding

// Binds the register screen's views.
object RegisterBinder : (View) -> FragmentRegisterBinding {

    /**
     * The view must come from the register layout, or bind throws.
     */
    override fun invoke(view: View): FragmentRegisterBinding = FragmentRegisterBinding.bind(view)
}
