package checkout.help

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.FragmentConsumerProtectionBinding

class ConsumerProtectionBinder : (View) -> FragmentConsumerProtectionBinding {

    override fun invoke(view: View): FragmentConsumerProtectionBinding {
        // Throws NullPointerException("Missing required view with ID: ...") when a view is absent
        return FragmentConsumerProtectionBinding.bind(view)
    }

    companion object {
        /**
         * The binder holds no state, so one shared instance serves every fragment.
         */
        val BINDER = ConsumerProtectionBinder()
    }
}
