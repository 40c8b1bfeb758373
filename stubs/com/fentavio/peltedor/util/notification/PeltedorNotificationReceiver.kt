// Part of the stand-in for the Peltedor stories SDK (see ../../EnumDeserializer.kt): the receiver of
// the SDK's countdown notification broadcast. The SDK's engagement notifications are not rebuilt, so
// a received countdown shows nothing.
package com.fentavio.peltedor.util.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PeltedorNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = Unit
}
