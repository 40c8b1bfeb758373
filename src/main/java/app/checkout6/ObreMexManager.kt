package app.checkout6

import android.app.Activity
import android.content.Intent
import com.huawei.agconnect.crash.internal.g_2
import com.obremex.obremex_sdk.ui.ObremexSdkActivity

/**
 * Opens the payment SDK for an order that checkout created with the provider: the SDK's activity
 * loads the order's intention by its [publicKey] and [clientSecret] (the extras it reads), and the
 * SDK's result screens hand the payment's answer to [requestCodeCallBack] through the SDK's
 * listener.
 */
class ObreMexManager(private val activity: Activity) {

    fun initObreMexSdk(clientSecret: String, publicKey: String, requestCodeCallBack: (Any) -> Unit) {
        ObremexSdkActivity.obremexSdkListener = g_2(requestCodeCallBack, 0)
        activity.startActivity(
            Intent(activity, ObremexSdkActivity::class.java)
                .putExtra("publicKey", publicKey)
                .putExtra("clientSecret", clientSecret)
                .putExtra("appName", activity.applicationInfo.loadLabel(activity.packageManager).toString())
        )
    }
}
