/*
 * Tells the platform autofill manager that the view identified by viewId was entered, passing the
 * four given edges as its on-screen bounds.
 */
package autofill

import android.graphics.Rect

class AutofillViewEnteredCallback(
    private val host: AutofillField,
    private val viewId: Int
) : (Int, Int, Int, Int) -> Unit {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        val boundaries = Rect(left, top, right, bottom)
        host.platformManager.autofillManager.notifyViewEntered(host.view, viewId, boundaries)
    }

}
