package watchers

import androidx.databinding.InverseBindingListener
import app.ui.binding.TamaraPaymentBinding

/** The Tamara form's phone field bound back: each edit of its text goes into the view model's phone. */
class PhoneTextListener(private val binding: TamaraPaymentBinding) : InverseBindingListener {
    override fun onChange() {
        binding.viewModel?.phone?.value = binding.phoneEdit.text.toString()
    }
}
