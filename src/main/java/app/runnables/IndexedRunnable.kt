package app.runnables

import app.util6.ToastHelper
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment
import kotlin.jvm.internal.Ref

/**
 * A step that a background task posts to the UI thread, picked by [kind]:
 * - 4: the valU options screen shows the text that its amounts' check left in [value].
 */
class IndexedRunnable(private val kind: Int, private val target: Any, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                @Suppress("UNCHECKED_CAST")
                ToastHelper.show(target as ValuOptionsFragment, (value as Ref.ObjectRef<String?>).element)
            }
            else -> throw IllegalStateException("IndexedRunnable: kind $kind has no caller in the build")
        }
    }
}
