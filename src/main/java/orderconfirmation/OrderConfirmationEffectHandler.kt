/*
 * Applies values collected from the view model to the fragment's UI. An order state refreshes the
 * list adapter and, when it has a popup component, shows that component's HTML in an exception
 * popup dialog. A view state sets the header's title from the localized order summary string. The
 * cast throws if the value's type does not match the id.
 */
package orderconfirmation

import app.util.BundleFactory
import com.belrator.android.R
import headeractions.HeaderActionLambda
import popup.ExceptionPopupDialog

// id 0 handles the order state, any other id the view state
class OrderConfirmationEffectHandler(
    private val id: Int,
    private val fragment: OrderConfirmationFragment,
) {
    suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                val state = value as OrderConfirmationState
                fragment.orderAdapter.submitList(state.orderConfirmationList)
                val popupComponent = state.popupComponent
                if (popupComponent != null) {
                    val htmlContent = popupComponent.componentHtml
                    val dialog = ExceptionPopupDialog()
                    // The HTML is passed through the dialog's arguments bundle under the
                    // "htmlContent" key.
                    dialog.arguments = BundleFactory.createBundle("htmlContent" to htmlContent)
                    // A new dialog is shown for every order state that carries a non-null popup
                    // component.
                    dialog.show(fragment.childFragmentManager, "ExceptionPopupDialog")
                }
            }
            else -> {
                val viewState = value as OrderConfirmationViewState
                val order = fragment.orderConfirmationBinding
                order.headerComponentView.update(
                    viewState.stringResourceManager.getString(R.string.orderSummary),
                    HeaderActionLambda(fragment, 4)
                )
            }
        }
    }
}
