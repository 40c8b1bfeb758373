package app.flow4

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.checkout.event.BasketActionCallback
import kotlin.jvm.internal.Ref

/**
 * Un [ViewTreeObserver.OnGlobalLayoutListener] que detecta si el teclado en pantalla
 * está visible y notifica a [listener] cada vez que ese estado cambia.
 */
class KeyboardVisibilityListener(
    val view: View,
    val visibleState: Ref.ObjectRef<Boolean>,
    val listener: BasketActionCallback,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = view.rootView.height
        // For example, a root of 2000 px with frame bottom 1200 gives 800, above 300, so visible.
        val keypadHeight = screenHeight - r.bottom
        // Se considera visible si ocupa más del 15 % de la altura de la vista raíz.
        val currentVisibility = keypadHeight > screenHeight * 0.15
        // Null means nothing reported yet, so the first layout always notifies; later only changes
        // do.
        if (visibleState.element == null || visibleState.element != currentVisibility) {
            listener(currentVisibility)
            visibleState.element = currentVisibility
        }
    }
}
