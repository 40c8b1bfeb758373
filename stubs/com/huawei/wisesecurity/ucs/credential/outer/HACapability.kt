// Stand-in for Huawei's UCS credential SDK's analytics capability (not served): what the SDK reports its
// events through (app.misc.HolderAdapter and app.util.platform.PlatformHelper implement it).
package com.huawei.wisesecurity.ucs.credential.outer

import android.content.Context
import reportdata.EventData

interface HACapability {
    fun onEvent(context: Context, basicEventType: String, eventData: EventData)
}
