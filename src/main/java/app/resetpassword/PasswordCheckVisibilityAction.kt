package app.resetpassword

import android.view.View
import ui.util.fadeIn
import ui.util.fadeOut

// index 0 toggles the rule list of the first password field, any other value the one of the repeat field
class PasswordCheckVisibilityAction(
	private val fragment: ResetPasswordFragment,
	private val index: Int
) : (View, Boolean) -> Unit {
	/**
	 * A true show fades the chosen rule list in and a false one fades it out, both over 100 ms.
	 * The view argument is not used.
	 */
	override fun invoke(view: View, show: Boolean) {
		when (index) {

			0 -> if (show) {
				fragment.binding.llPasswordCheck.fadeIn(duration = 100)
			} else {
				fragment.binding.llPasswordCheck.fadeOut(duration = 100)

			}

			else -> if (show) {
				fragment.binding.llPasswordCheck2.fadeIn(duration = 100)
			} else {
				fragment.binding.llPasswordCheck2.fadeOut(duration = 100)
			}
		}

	}
}
