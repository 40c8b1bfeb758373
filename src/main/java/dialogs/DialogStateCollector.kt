package dialogs

import android.app.Dialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the payment SDK's loading flag with its loading dialog (ObremexSdkActivity, SuspendActionRunner kind 11):
 * shown while the flag is on, dismissed when it goes off.
 */
class DialogStateCollector(private val dialog: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val loadingDialog = dialog as Dialog
        if (value == true) loadingDialog.show() else loadingDialog.dismiss()
    }
}
