package app.ui.actions

import app.checkout.address3.UpdateInfoListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Hands a task's result to the listener that [kind] names (2: the update check's UpdateInfoListener). */
class SuccessListenerAdapter(private val listener: Any, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        (listener as UpdateInfoListener).onUpdateInfo(result as AppUpdateInfo)
    }
}
