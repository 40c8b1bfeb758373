// Stand-in for Huawei HMS Push's messaging service, which no registry serves (Huawei's own
// repository only). No push reaches this machine: the service only receives what is handed to it.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage?) {}

    open fun onNewToken(token: String?) {}
}
