/*
 * Runs one of two actions on an untyped argument, chosen by mode. Mode 0 forwards an accessibility
 * event through the owner's view parent and returns its result. Any other mode re-observes reads
 * for a still-registered event and returns Unit.
 */
package app.accessibility

import android.view.accessibility.AccessibilityEvent
import app.home.DispatchLambda

class AccessibilityActionLambda(
    val owner: AddressFragment,
    val mode: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any =
        when (mode) {
            // Mode 0 forwards the accessibility event to the view's parent.
            0 -> owner.view.parent.requestSendAccessibilityEvent(owner.view, arg as AccessibilityEvent)
            else -> {
                // An argument of any other type throws ClassCastException here.
                arg as WebViewTermsEvent

                // Re-observe reads only while the event is still registered.
                if (arg.events.contains(arg)) {
                    owner.view.snapshotObserver.observeReads(
                        arg,
                        owner.changeHandler,
                        DispatchLambda(
                            19,
                            arg,
                            owner
                        )
                    )
                }
                Unit
            }
        }
}
