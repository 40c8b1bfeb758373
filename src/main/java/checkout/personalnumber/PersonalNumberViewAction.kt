/*
 * Runs one of two actions on a personal number component when invoked. Action 0 sets the content
 * area's visibility from whether the number field is shown and hides the error view; any other
 * value shows the keyboard for that field.
 */
package checkout.personalnumber

import android.view.View
import com.lcw.feature.checkout.presentation.checkout.component.personalnumber.PersonalNumberComponentView
import app.view2.ViewUtils

class PersonalNumberViewAction(
    private val view: PersonalNumberComponentView,
    private val action: Int
) : () -> kotlin.Unit {
    override fun invoke() {
        when (action) {
            0 -> with(view.binding) {
                clContent.apply {
                    // Content becomes VISIBLE when the field is not shown on screen, and GONE when
                    // it is.
                    visibility = if (etCnpNumberText.isShown.not()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                // INVISIBLE hides the error view but, unlike GONE, keeps its space in the layout.
                errorView.visibility = View.INVISIBLE
            }

            else -> ViewUtils.showKeyboard(view.binding.etCnpNumberText)
        }

    }
}
